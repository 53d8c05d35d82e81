package morpho.rt.imageconvert;

/**
 * Pixel layouts the converter knows, with the bytes per pixel of the first plane and the size of
 * the whole image relative to its first plane (two-plane YUV 4:2:0 carries half as much again).
 */
public enum ColorSpace {
    Y8(1, 2),
    Y16LE(2, 2),
    BGR24(3, 2),
    RGB24(3, 2),
    RGBA32(4, 2),
    NV12(1, 3),
    NV21(1, 3),
    YUV444(1, 6),
    AYUV444(4, 2),
    A8Y8(2, 2);

    public final int bytesPerPixel;
    /** Whole image size = stride * height * planeFactor / 2. */
    public final int planeFactor;

    ColorSpace(int bytesPerPixel, int planeFactor) {
        this.bytesPerPixel = bytesPerPixel;
        this.planeFactor = planeFactor;
    }
}
