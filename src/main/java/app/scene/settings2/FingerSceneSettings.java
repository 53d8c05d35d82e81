/*
 * Immutable bundle of the four Finger scene components. Three of them are exposed through the
 * SceneSettings getters, and the rectangle through its own getter. Each constructor argument is
 * rejected when null. equals, hashCode and toString are built from the four components in a fixed
 * order: rectangle, gradient, scale, feedback.
 */
package app.scene.settings2;

import kotlin.jvm.internal.Intrinsics;
import app.motion.Scale2D;
import ui.settings.GradientSettings;
import ui.settings.SceneSettings;
import ui.settings.TappingFeedback;

/**
 * Holder for all settings for Finger scene.<br/>
 * Will be supplied to building of {@link FingerScene}
 */
public final class FingerSceneSettings implements SceneSettings {
    private final RectangleSettings rectangleSettings;
    private final GradientSettings backgroundGradient;
    private final Scale2D previewScale;
    private final TappingFeedback tappingFeedback;

    public FingerSceneSettings(RectangleSettings rectangleSettings, GradientSettings backgroundGradient, Scale2D previewScale, TappingFeedback tappingFeedback) {
        Intrinsics.checkParameterIsNotNull(rectangleSettings, "rectangleSettings");
        Intrinsics.checkParameterIsNotNull(backgroundGradient, "backgroundGradient");
        Intrinsics.checkParameterIsNotNull(previewScale, "previewScale");
        Intrinsics.checkParameterIsNotNull(tappingFeedback, "tappingFeedback");
        this.rectangleSettings = rectangleSettings;
        this.backgroundGradient = backgroundGradient;
        this.previewScale = previewScale;
        this.tappingFeedback = tappingFeedback;
    }

    /**
     * previewScale is published under the interface name getScale, and backgroundGradient under
     * getGradient, so the field and accessor names differ.
     */
    @Override
    public Scale2D getScale() {
        return this.previewScale;
    }

    @Override
    public TappingFeedback getTappingFeedback() {
        return this.tappingFeedback;
    }

    @Override
    public GradientSettings getGradient() {
        return backgroundGradient;
    }

    public final RectangleSettings getRectangleSettings() {
        return rectangleSettings;
    }

    @Override
    public boolean equals(Object other) {
        // The same instance short-circuits to true, and anything that is not a
        // FingerSceneSettings, null included, gives false.
        if (this != other) {
            if (other instanceof FingerSceneSettings) {
                FingerSceneSettings otherSettings = (FingerSceneSettings) other;
                // Intrinsics.areEqual is null-tolerant and delegates to each component's equals,
                // so two settings compare equal only as far as RectangleSettings,
                // GradientSettings, Scale2D and TappingFeedback define equality.
                return Intrinsics.areEqual(this.rectangleSettings, otherSettings.rectangleSettings)
                        && Intrinsics.areEqual(this.getGradient(), otherSettings.getGradient())
                        && Intrinsics.areEqual(this.getScale(), otherSettings.getScale())
                        && Intrinsics.areEqual(this.getTappingFeedback(), otherSettings.getTappingFeedback());
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the component hashes as ((r*31 + g)*31 + s)*31 + t, with a null component counting
        // as 0. If every component hashes to 1: (1*31+1)=32, 32*31+1=993, 993*31+1=30784. Overflow
        // wraps silently.
        RectangleSettings rectangle = this.rectangleSettings;
        int hash = (rectangle != null ? rectangle.hashCode() : 0) * 31;
        GradientSettings gradient = this.getGradient();
        int result = (hash + (gradient != null ? gradient.hashCode() : 0)) * 31;
        Scale2D scale = this.getScale();
        result = (result + (scale != null ? scale.hashCode() : 0)) * 31;
        TappingFeedback feedback = this.getTappingFeedback();
        return result + (feedback != null ? feedback.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "FingerSceneSettings(rectangleSettings=" + this.rectangleSettings + ", backgroundGradient=" + this.getGradient() + ", previewScale=" + this.getScale() + ", tappingFeedback=" + this.getTappingFeedback() + ")";
    }
}
