package sdk.biometric.uiextensions.ui.motion.scene.dsl;

import kotlin.t;
import w2.z.c.l;

import ui.settings.GradientBuilder;
import ui.settings.ScaleBuilder;
import ui.settings.SettingsDslKt;
import app.scene.settings2.CornerRadiusBuilder;
import app.scene.settings2.FingerSceneBuilder;
import app.scene.settings2.RectangleBuilder;
import app.scene.settings2.SceneBuilder;
import app.scene.settings2.SettingsBuildersKt;

/**
 * Kotlin-style extension functions for the scene DSL. The first parameter is the receiver, and
 * each function builds a value from fill and stores it on that receiver through a setter.
 */
public final class SceneDslKt {
    public static final void scene(SceneBuilder scene, l<? super FingerSceneBuilder, t> fill) {
        w2.z.d.l.f(scene, "$this$scene");
        w2.z.d.l.f(fill, "fill");
        scene.setSceneSettings(SettingsBuildersKt.buildFingerSceneSettings(fill));
    }

    public static final void previewScale(FingerSceneBuilder previewScale, l<? super ScaleBuilder, t> fill) {
        w2.z.d.l.f(previewScale, "$this$previewScale");
        w2.z.d.l.f(fill, "fill");
        // Axes that fill leaves unset keep ScaleBuilder's default of 1.0, so an empty fill stores
        // Scale2D(1.0, 1.0).
        previewScale.setPreviewScale(SettingsDslKt.scale(fill));
    }

    public static final void background(FingerSceneBuilder background, l<? super GradientBuilder, t> fill) {
        w2.z.d.l.f(background, "$this$background");
        w2.z.d.l.f(fill, "fill");
        // An empty fill stores GradientBuilder's default start and end colour resources.
        background.setBackgroundGradient(SettingsDslKt.gradient(fill));
    }

    public static final void rectangle(FingerSceneBuilder rectangle, l<? super RectangleBuilder, t> fill) {
        w2.z.d.l.f(rectangle, "$this$rectangle");
        w2.z.d.l.f(fill, "fill");
        rectangle.setRectangleSettings(SettingsBuildersKt.buildRectangle(fill));
    }

    public static final void cornerRadius(RectangleBuilder cornerRadius, l<? super CornerRadiusBuilder, t> fill) {
        w2.z.d.l.f(cornerRadius, "$this$cornerRadius");
        w2.z.d.l.f(fill, "fill");
        cornerRadius.setCornerRadius(SettingsBuildersKt.buildCornerRadius(fill));
    }
}
