// Asks the server for the image of a sprite id; the reply is handed to SpriteSheet.storeData
public final class AnimationFetcher {
    private static AnimationFetcher instance;

    public static AnimationFetcher getInstance() {
        if (instance == null) {
            instance = new AnimationFetcher();
        }
        return instance;
    }

    public final void fetchImage(int spriteId) {
        PacketSender.getInstance().requestImage((short) spriteId);
    }
}
