package morpho.rt.imageconvert;

/**
 * TIFF compression written by RAWToTIFF.
 */
public enum FormatTiff {
    UNCOMPRESSED,
    LZW
}
