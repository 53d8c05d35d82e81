package morpho.rt.imageconvert;

/**
 * Rotation applied to an image, in quarter turns.
 */
public enum RotationType {
    LI_R_NONE,
    LI_R_90,
    LI_R_180,
    LI_R_270
}
