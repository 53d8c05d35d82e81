/*
 * Builds a SurfaceView tied to a MorphoSurfaceView that hides itself at construction and keeps its
 * own SurfaceHolder; the paint field starts as null.
 */
package morpho.urt.msc.mscengine;

import android.content.Context;
import android.graphics.Paint;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.util.concurrent.locks.ReentrantLock;

class HiddenSurfaceView extends SurfaceView {
    final MorphoSurfaceView surfaceView;
    private SurfaceHolder holder = null;
    Paint paint;
    public HiddenSurfaceView(MorphoSurfaceView surfaceView, Context ctx) {
        super(ctx);
        new ReentrantLock();
        this.paint =null;
        this.surfaceView = surfaceView;
        initHolder();
    }

    void initHolder() {
        // INVISIBLE still keeps the view in the layout, unlike GONE.
        setVisibility(View.INVISIBLE);
        this.holder=getHolder();
    }
}
