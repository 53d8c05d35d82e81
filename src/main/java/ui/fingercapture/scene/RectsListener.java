/*
 * Callback that receives a map of named rectangles; RectSceneController implements it.
 */
package ui.fingercapture.scene;

import android.graphics.RectF;

import java.util.Map;

public interface RectsListener {
    void onRectsChanged(Map<String, ? extends RectF> rectF);
}
