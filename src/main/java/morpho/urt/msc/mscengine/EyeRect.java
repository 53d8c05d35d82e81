package morpho.urt.msc.mscengine;

/**
 * A tracked box (centre x/y, width, height and its tracking state) that the camera 2 focus uses
 * as an autofocus region.
 */
class EyeRect {
    final MorphoSurfaceView view;
    int x;
    int y;
    int width;
    int height;
    int type;

    EyeRect(MorphoSurfaceView view, int x, int y, int width, int height, int type) {
        this.view = view;
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        this.type = type;
    }
}
