/**
 * Tracks a frame range: start values (frames, right), a current position (frameIndex, frameCount),
 * and offsets deltaX and deltaY. The offsets are differences shifted right by a shared constant.
 * Both constructors look up settings by short id through CacheAccess and start frameIndex at
 * frames. setBounds then moves the position and recomputes both offsets and tag.
 */
public final class FrameData {

    public int left;
    public int right;
    public int frames;
    public int deltaX;
    public int deltaY;
    public long lastTime = 0;
    /**
     * Evaluated for each instance before the constructor body, reading the table that the static
     * block has already filled.
     */
    public boolean frames2 = constants[0] != 0;
    public byte tag;
    public int frameIndex;
    public int frameCount;
    public RecordSettings settings;
    public AnimationState image;

    static {
        initConstants();
    }

    /**
     * This declaration has no initializer, so it does not overwrite the array that the earlier
     * static block assigned.
     */
    private static int[] constants;
    
    private static void initConstants() {
        constants = new int[4];
        constants[0] = (67 + 77 - 87 + 134 ^ 88 + 151 - 150 + 89) & (154 + 65 - 116 + 78 ^ 27 + 122 - 23 + 58 ^ -StringCipher.toText(new byte[]{}).length());
        constants[1] = StringCipher.toText(new byte[]{}).length();
        constants[2] = 0xb1 ^ 0xb4;
        constants[3] = StringCipher.toText(new byte[]{}).length();
    }

    public FrameData(short left, short settingsId, int origin, int right, int frames, 
                       int frameCount) {
        this.left = left;
        this.settings = CacheAccess.getEntry(settingsId);
        this.frames = frames;
        this.right = right;
        this.frameIndex = frames;
        this.frameCount = frameCount;
        // Subtraction binds tighter than >>, so this shifts frames minus origin. The arithmetic
        // shift keeps a negative difference negative.
        this.deltaX = frames -  origin >> constants[1];
        this.deltaY = constants[2];
    }

    public FrameData(short left, short settingsId, int frames, int right) {
        this.left = left;
        this.settings = CacheAccess.getEntry(settingsId);
        this.frames = frames;
        this.frameIndex = frames;
        this.frameCount = right;
        this.right = right;
        this.tag = (byte) constants[3];
    }

    public final void setBounds(int frameIndex, int frameCount) {
        this.frameIndex = frameIndex;
        this.frameCount = frameCount;
        // offsets from the stored start values, scaled down by the shared shift
        this.deltaX = frameIndex - this.frames >> constants[1];
        this.deltaY = frameCount - this.right >> constants[1];
        this.tag = (byte) constants[1];
    }

}
