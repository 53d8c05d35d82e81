package morpho.rt.imageconvert;

/**
 * Encoded image formats the converter recognises.
 */
public enum ImageFormatType {
    UNKNOWN,
    BMP,
    JPG,
    JPG2000,
    PGX,
    PNG,
    PNM,
    RAS,
    TIFF,
    WSQ
}
