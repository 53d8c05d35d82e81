package morpho.rt.imageconvert;

/**
 * Mirror applied to an image.
 */
public enum FlipType {
    LI_F_HORIZONTAL,
    LI_F_VERTICAL
}
