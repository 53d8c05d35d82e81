/*
 * Abstract base for scene controllers that holds a Scale2D and a SceneViewContract, both checked
 * non-null, and exposes them through final getters. Its constructor calls the subclass's
 * buildContent once, and SceneLifecycle adds onStart and destroy for subclasses to implement.
 */
package app.scene.control;

import kotlin.jvm.internal.Intrinsics;

import com.dramevik.biometricsdkuiextensions.ui.scene.view.SceneViewContract;
import app.overlay.Overlay2;
import app.motion.Scale2D;

public abstract class SceneController2 implements SceneLifecycle {
    private final Scale2D scale;
    private final SceneViewContract sceneView;

    public abstract Overlay2 buildContent();

    public SceneController2(Scale2D scale, SceneViewContract sceneView) {
        Intrinsics.checkNotNullParameter(scale, "scale");
        Intrinsics.checkNotNullParameter(sceneView, "sceneView");
        this.scale = scale;
        this.sceneView = sceneView;
        // This runs before the subclass constructor body, so an override can rely on scale and
        // sceneView, which are assigned above, but not on fields of its own.
        buildContent();
    }

    public final Scale2D getScale() {
        return this.scale;
    }

    public final SceneViewContract getSceneView() {
        return this.sceneView;
    }
}
