/*
 * Contract for a scene view: it is prepared with settings and a count, started, stopped and
 * cleared. It exposes its Android view, drawing area and size as a pair, and takes a callback for
 * when no tapping occurs. The nested helper fills in a default count.
 */
package com.dramevik.biometricsdkuiextensions.ui.scene.view;

import android.view.View;

import com.dramevik.biometricsdkuiextensions.ui.scene.drawing.DrawingArea;

import kotlin.Pair;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import ui.settings.SceneSettings;

public interface SceneView2 {
    void clear();

    DrawingArea getDrawingArea();

    void prepareScene(SceneSettings sceneSettings, int i);

    void start();

    void applySettings(SceneSettings sceneSettings);

    View getView();

    Pair<Integer, Integer> getSceneSize();

    void setNoTappingListener(Function0<Unit> listener);

    void stop();

    final class SceneViewDefaults {
        // Uses 0 for the second argument when its bit is set in the mask
        public static void prepareSceneWithDefaults(
                SceneView2 sceneView,
                SceneSettings sceneSettings,
                int waveCount,
                int i,
                Object obj) {
            // A non-null trailing argument is rejected before anything runs.
            if (obj != null) {
                throw new UnsupportedOperationException(
                        "Super calls with default arguments not supported in this target, function: prepareScene");
            }
            // Only bit 2 matters here. For example, mask 3 still prepares with a count of 0, and
            // mask 1 keeps the given count.
            if ((i & 2) != 0) {
                waveCount = 0;
            }
            sceneView.prepareScene(sceneSettings, waveCount);
        }
    }

}
