/*
 * Pixel layouts, each with an explicit int code from 0 to 9, so value stays fixed even if the
 * constants are reordered.
 */
package sdk.image;

public enum PixelFormat {
    Y8(0),
    Y16LE(1),
    BGR24(2),
    RGB24(3),
    RGBA32(4),
    NV12(5),
    NV21(6),
    YUV444(7),
    AYUV444(8),
    A8Y8(9);

    public final int value;

    PixelFormat(int value) {
        this.value = value;
    }
}
