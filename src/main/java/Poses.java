/** Per pose and preview layer (front, back, middle): {frame index, x offset, y offset}. */
public final class Poses {
    public static int[][][] poseOffsets = new int[1][3][3];
}
