import javax.microedition.lcdui.Image;

public final class AnimationState {
    public Image sprite = null;
    public long position = 0;
    
    private static int[] timing;
    public long createdAt = System.currentTimeMillis();
    public byte phase = (byte) timing[0];
    
    static {
        initTiming();
    }
    
    private static void initTiming() {
        timing = new int[1];
        timing[0] = ((15 + 196 - -6 + 32 ^ 164 + 162 - 281 + 136) & (0x60 ^ 0x40 ^ (0xe6 ^ 0x8a) ^ 
                        (-StringCipher.toText(new byte[]{}).length())));
    }
}
