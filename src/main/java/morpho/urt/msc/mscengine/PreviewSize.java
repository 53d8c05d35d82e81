package morpho.urt.msc.mscengine;

/* Width and height of a computed preview layout */
class PreviewSize {
    int height;
    int width;
    final MorphoSurfaceView view;
    /**
     * Fields stay mutable. The view is stored but not read here.
     */
    PreviewSize(MorphoSurfaceView v, int width, int height) {
        this.view = v;
        this.width = width;
        this.height = height;
    }
}
