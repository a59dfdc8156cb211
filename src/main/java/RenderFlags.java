/**
 * One static flag, imagesHidden, false until something assigns it.
 */
public final class RenderFlags {
    public static boolean imagesHidden;
}
