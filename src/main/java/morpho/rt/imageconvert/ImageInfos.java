package morpho.rt.imageconvert;

/**
 * What GetImageInfo reads from an encoded image's header, usable as an Image (without pixels).
 */
public class ImageInfos extends Image {
    private final ImageFormatType format;

    public ImageInfos(ImageFormatType format, ColorSpace colorSpace, int width, int height, int stride, float resolutionDPI) {
        super(colorSpace, width, height, stride, resolutionDPI);
        this.format = format;
    }

    public ImageFormatType getFormat() {
        return format;
    }
}
