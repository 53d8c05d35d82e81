/*
 * Draws named rectangles on the scene's drawing area. onRectsChanged merges the incoming map into
 * a stored map and scales each rect by the controller's Scale2D. It pairs each rect with one
 * shared stroke Paint built from the rectangle settings, then sends the whole set as a RectsItem
 * together with the corner-radius settings. destroy sends a ClearItem and hides the view.
 * buildContent wraps the view and drawing area in a ChallengeOverlay.
 */
package ui.fingercapture.scene;

import android.graphics.Paint;
import android.graphics.RectF;
import android.view.View;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneViewContract;
import app.overlay.ChallengeOverlay;
import app.overlay.Overlay2;
import app.scene.control.SceneController2;
import app.scene.settings2.FingerSceneSettings;
import app.scene.settings2.RectangleSettings;
import ui.scene.model.ClearItem;
import ui.scene.model.RectNode;
import ui.scene.model.RectsItem;
import app.motion.Scale2D;

public final class RectSceneController extends SceneController2 implements RectsListener {
    private final FingerSceneSettings settings;
    private static final Paint.Style strokeStyle = Paint.Style.STROKE;
    private final Paint paint;
    /**
     * Insertion-ordered, so rects are drawn in the order their keys first arrived. A repeated key
     * replaces its rect in place. Nothing here removes entries.
     */
    private Map<String, RectF> rects = new LinkedHashMap();

    public RectSceneController(Scale2D scale, SceneViewContract sceneView, FingerSceneSettings settings) {
        super(scale, sceneView);
        Intrinsics.checkNotNullParameter(scale, "scale");
        Intrinsics.checkNotNullParameter(sceneView, "sceneView");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        // Built once, so every RectNode shares one colour and stroke width, and later changes to
        // the settings do not reach it.
        this.paint = createPaint(settings.getRectangleSettings());
    }

    @Override
    public void onStart() {
    }

    /**
     * Called from the SceneController2 constructor, before settings and paint are assigned, so it
     * must use only the scene view.
     */
    @Override
    public Overlay2 buildContent() {
        return new ChallengeOverlay(getSceneView().getView(), getSceneView().getDrawingArea());
    }

    @Override
    public void destroy() {
        // The data is cleared first and the view hidden second.
        getSceneView().getDrawingArea().setData(new ClearItem());
        getSceneView().getView().setVisibility(View.GONE);
    }

    private final Paint createPaint(RectangleSettings rectangleSettings) {
        Paint paint = new Paint();
        paint.setColor(rectangleSettings.getColor());
        paint.setStyle(strokeStyle);
        paint.setStrokeWidth(rectangleSettings.getStrokeWidth());
        return paint;
    }

    private final RectF scaleRect(RectF rect) {
        // Only stored rects are scaled; the originals stay in the map. For example, (10, 20, 30,
        // 40) with scale x 2 and y 0.5 becomes (20, 10, 60, 20).
        return new RectF(rect.left * getScale().getX(), rect.top * getScale().getY(), rect.right * getScale().getX(), rect.bottom * getScale().getY());
    }

    @Override
    public void onRectsChanged(Map<String, ? extends RectF> list) {
        Intrinsics.checkNotNullParameter(list, "list");
        // Merging means a call with only one key still redraws every rect stored so far.
        this.rects.putAll(list);
        List<RectNode> displayRects = new ArrayList<>();
        for (Map.Entry<String, RectF> entry : this.rects.entrySet()) {
            displayRects.add(new RectNode(scaleRect(entry.getValue()), this.paint));
        }
        // A fresh RectsItem replaces whatever the drawing area held before.
        getSceneView().getDrawingArea().setData(new RectsItem(displayRects, this.settings.getRectangleSettings().getCornerRadius()));
    }
}
