package morpho.rt.imageconvert;

/**
 * A raw image: colour space, size, row stride in bytes, resolution and pixel bytes.
 */
public class Image {
    private final ColorSpace colorSpace;
    private final int width;
    private final int height;
    private final int stride;
    private final float resolutionDPI;
    private byte[] buffer;

    public Image(ColorSpace colorSpace, int width, int height, int stride, float resolutionDPI) {
        this.colorSpace = colorSpace;
        this.width = width;
        this.height = height;
        this.stride = stride;
        this.resolutionDPI = resolutionDPI;
    }

    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * The image must have a size and the bytes must cover stride * height (times the planes of
     * its colour space).
     */
    public void setBuffer(byte[] buffer) throws BadParametersException {
        if (width <= 0 || height <= 0 || stride < width * colorSpace.bytesPerPixel) {
            throw new BadParametersException("Bad image size " + width + "x" + height + " stride " + stride);
        }
        if (buffer == null || buffer.length < (long) stride * height * colorSpace.planeFactor / 2) {
            throw new BadParametersException("Buffer too small for a " + width + "x" + height + " image");
        }
        this.buffer = buffer;
    }

    public ColorSpace getColorSpace() {
        return colorSpace;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getStride() {
        return stride;
    }

    public float getResolutionDPI() {
        return resolutionDPI;
    }
}
