/*
 * Kotlin-style extension functions for a nested scene-settings DSL. Each one checks its receiver
 * and lambda for null, turns the lambda into a settings object through a builder function, and
 * stores that object on the receiver through a setter. scene fills a SceneBuilder with a
 * FingerSceneBuilder. Inside that, previewScale, background and rectangle set the preview scale,
 * the background gradient and the rectangle settings. cornerRadius goes one level deeper, into a
 * RectangleBuilder.
 */
package sdk.biometric.uiextensions.ui.motion.scene.dsl;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ui.settings.GradientBuilder;
import ui.settings.ScaleBuilder;
import ui.settings.SettingsDslKt;
import app.scene.settings2.CornerRadiusBuilder;
import app.scene.settings2.FingerSceneBuilder;
import app.scene.settings2.RectangleBuilder;
import app.scene.settings2.SceneBuilder;
import app.scene.settings2.SettingsBuildersKt;

public final class SceneDslKt {
    public static final void scene(SceneBuilder scene, Function1<? super FingerSceneBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(scene, "$this$scene");
        Intrinsics.checkNotNullParameter(fill, "fill");
        scene.setSceneSettings(SettingsBuildersKt.buildFingerSceneSettings(fill));
    }

    public static final void previewScale(FingerSceneBuilder previewScale, Function1<? super ScaleBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(previewScale, "$this$previewScale");
        Intrinsics.checkNotNullParameter(fill, "fill");
        // SettingsDslKt.scale starts both axes at 1.0, so an empty lambda leaves the preview
        // unscaled.
        previewScale.setPreviewScale(SettingsDslKt.scale(fill));
    }

    public static final void background(FingerSceneBuilder background, Function1<? super GradientBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(background, "$this$background");
        Intrinsics.checkNotNullParameter(fill, "fill");
        // An empty lambda keeps GradientBuilder's default start and end colour resources.
        background.setBackgroundGradient(SettingsDslKt.gradient(fill));
    }

    public static final void rectangle(FingerSceneBuilder rectangle, Function1<? super RectangleBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(rectangle, "$this$rectangle");
        Intrinsics.checkNotNullParameter(fill, "fill");
        rectangle.setRectangleSettings(SettingsBuildersKt.buildRectangle(fill));
    }

    public static final void cornerRadius(RectangleBuilder cornerRadius, Function1<? super CornerRadiusBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(cornerRadius, "$this$cornerRadius");
        Intrinsics.checkNotNullParameter(fill, "fill");
        // The result goes on the RectangleBuilder and not on the scene, so this call belongs
        // inside a rectangle block.
        cornerRadius.setCornerRadius(SettingsBuildersKt.buildCornerRadius(fill));
    }
}
