/*
 * Preview target kinds; the surface callbacks act only when previewTarget is SURFACE.
 */
package morpho.urt.msc.mscengine;

enum ViewType {
    SURFACE,
    TEXTURE,
    UNKNOWN
}
