/*
 * Mutable builder for FingerSceneSettings that starts from default rectangle, gradient, preview
 * scale and tapping feedback values. Null-checked setters replace the first three, and build()
 * packs whatever the four fields hold at that moment.
 */
package app.scene.settings2;

import kotlin.jvm.internal.Intrinsics;
import app.motion.Scale2D;
import ui.settings.GradientSettings;
import ui.settings.SettingsDslKt;
import ui.settings.TappingFeedback;

public final class FingerSceneBuilder {
    /**
     * Each default is made once per builder by running a do-nothing fill function through its
     * factory, so an untouched builder yields those factories' plain defaults.
     */
    private RectangleSettings rectangleSettings = SettingsBuildersKt.buildRectangle(RectangleFill.INSTANCE);
    private GradientSettings backgroundGradient = SettingsDslKt.gradient(GradientFill.INSTANCE);
    private Scale2D previewScale = SettingsDslKt.scale(PreviewScaleFill.INSTANCE);
    /**
     * No setter exists for tappingFeedback, so every FingerSceneSettings built here carries this
     * default.
     */
    private TappingFeedback tappingFeedback = SettingsDslKt.tappingFeedback(TappingFill.INSTANCE);

    /**
     * Repeated build() calls without setters in between return distinct settings objects that
     * share the same component instances.
     */
    public final FingerSceneSettings build() {
        return new FingerSceneSettings(rectangleSettings, backgroundGradient, previewScale, tappingFeedback);
    }

    /**
     * Override current gradient settings
     *
     * @param backgroundGradient - new background gradient
     */
    public final void setBackgroundGradient(GradientSettings backgroundGradient) {
        Intrinsics.checkParameterIsNotNull(backgroundGradient, "<set-?>");
        this.backgroundGradient = backgroundGradient;
    }

    public final void setRectangleSettings(RectangleSettings rectangleSettings) {
        Intrinsics.checkParameterIsNotNull(rectangleSettings, "<set-?>");
        this.rectangleSettings = rectangleSettings;
    }

    /**
     * Override current scale settings
     *
     * @param previewScale - new scale settings
     */
    public final void setPreviewScale(Scale2D previewScale) {
        Intrinsics.checkParameterIsNotNull(previewScale, "<set-?>");
        this.previewScale = previewScale;
    }
}
