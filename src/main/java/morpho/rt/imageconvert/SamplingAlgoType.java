package morpho.rt.imageconvert;

/**
 * Resampling used when resizing or rotating an image.
 */
public enum SamplingAlgoType {
    NEAREST,
    BILINEAR
}
