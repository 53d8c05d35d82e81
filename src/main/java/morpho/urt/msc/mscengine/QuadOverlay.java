/*
 * Overlay shape for MorphoSurfaceView that stores its own copy of the first eight floats of
 * points, with type and coords fixed at 4. A points array shorter than eight throws, and extra
 * values are ignored.
 */
package morpho.urt.msc.mscengine;

class QuadOverlay {
    float[] count;
    int id;
    int coords;
    int type;
    final MorphoSurfaceView view;

    public QuadOverlay(MorphoSurfaceView view, float[] points, int id) {
        this.view = view;
        this.type = 4;
        this.count = new float[8];
        this.id = id;
        this.coords = 4;
        for (int index = 0; index < 8; index++) {
            this.count[index] = points[index];
        }
    }

    public int getCoords() {
        return this.coords;
    }

    public int getType() {
        return this.type;
    }

    public int getId() {
        return this.id;
    }

    public float[] getCount() {
        return this.count;
    }
}
