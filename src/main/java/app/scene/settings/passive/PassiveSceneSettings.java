/*
 * Groups a passive scene's settings into nine reference fields and gives them value semantics. The
 * four @Override getters meet the SceneSettings contract: vertical tilt feedback comes from the
 * app interface, and the other three come from its ui.settings supertype. Result, feedback and
 * capture delay settings have plain getters, and overlay settings has a final one. Countdown
 * settings are read only by equals, hashCode and toString, and these three methods visit all nine
 * fields in one order, with nulls tolerated.
 */
package app.scene.settings.passive;

import app.motion.Scale2D;
import app.scene.settings.CaptureDelaySettings;
import app.scene.settings.FeedbackSettings;
import app.scene.settings.ResultSettings;
import app.scene.settings.SceneSettings;
import ui.settings.GradientSettings;
import ui.settings.ResourceIdHolder;
import ui.settings.TappingFeedback;
import kotlin.jvm.internal.Intrinsics;

public final class PassiveSceneSettings implements SceneSettings {
    private GradientSettings backgroundGradient;
    private Scale2D previewScale;
    private TappingFeedback tappingFeedback;
    private ResultSettings resultSettings;
    private ResourceIdHolder verticalTiltFeedback;
    private FeedbackSettings feedbackSettings;
    private CaptureDelaySettings captureDelaySettings;
    private CountdownSettings countdownSettings;
    private OverlaySettings overlaySettings;

    @Override
    public Scale2D getScale() {
        return previewScale;
    }

    @Override
    public TappingFeedback getTappingFeedback() {
        return tappingFeedback;
    }

    @Override
    public GradientSettings getGradient() {
        return backgroundGradient;
    }

    @Override
    public ResourceIdHolder getVerticalTiltFeedback() {
        return verticalTiltFeedback;
    }

    public CaptureDelaySettings getCaptureDelaySettings() {
        return captureDelaySettings;
    }

    /**
     * Returns true at once for the same reference. Otherwise the other object must be a
     * PassiveSceneSettings; because the class is final, instanceof means the same class. Each
     * field is then compared with Intrinsics.areEqual, which treats two nulls as equal and
     * otherwise calls equals, and the chain stops at the first mismatch. Result, feedback, capture
     * delay, countdown and overlay settings do not override equals. Two instances therefore match
     * on those fields only when they hold the very same objects.
     */
    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof PassiveSceneSettings) {
                PassiveSceneSettings other = (PassiveSceneSettings) that;
                return Intrinsics.areEqual(this.getGradient(), other.getGradient())
                        && Intrinsics.areEqual(this.getScale(), other.getScale())
                        && Intrinsics.areEqual(this.getTappingFeedback(), other.getTappingFeedback())
                        && Intrinsics.areEqual(this.getResultSettings(), other.getResultSettings())
                        && Intrinsics.areEqual(this.getVerticalTiltFeedback(), other.getVerticalTiltFeedback())
                        && Intrinsics.areEqual(this.getFeedbackSettings(), other.getFeedbackSettings())
                        && Intrinsics.areEqual(this.getCaptureDelaySettings(), other.getCaptureDelaySettings())
                        && Intrinsics.areEqual(this.countdownSettings, other.countdownSettings)
                        && Intrinsics.areEqual(this.overlaySettings, other.overlaySettings);
            }
            // Reached when that is null or of any other class.
            return false;
        }
        return true;
    }

    public FeedbackSettings getFeedbackSettings() {
        return feedbackSettings;
    }

    public final OverlaySettings getOverlaySettings() {
        return overlaySettings;
    }

    public ResultSettings getResultSettings() {
        return resultSettings;
    }

    /**
     * Folds the nine fields with the usual 31 multiplier, in the same order as equals, and a null
     * field adds 0. Objects that are equal under equals therefore get equal hashes, and int
     * overflow simply wraps. Example: with every field null the result is 0. With only overlay
     * set, to an object hashing to 5, the result is 5. The gradient's hash is multiplied by 31
     * eight times, because each later step multiplies the running total again.
     */
    @Override
    public int hashCode() {
        GradientSettings grad = getGradient();
        int result = (grad != null ? grad.hashCode() : 0) * 31;

        Scale2D scale = getScale();
        result = (result + (scale != null ? scale.hashCode() : 0)) * 31;

        TappingFeedback action = getTappingFeedback();
        result = (result + (action != null ? action.hashCode() : 0)) * 31;

        ResultSettings result1 = getResultSettings();
        result = (result + (result1 != null ? result1.hashCode() : 0)) * 31;

        ResourceIdHolder feedback = getVerticalTiltFeedback();
        result = (result + (feedback != null ? feedback.hashCode() : 0)) * 31;

        FeedbackSettings settings = getFeedbackSettings();
        result = (result + (settings != null ? settings.hashCode() : 0)) * 31;

        CaptureDelaySettings delay = getCaptureDelaySettings();
        result = (result + (delay != null ? delay.hashCode() : 0)) * 31;

        CountdownSettings countdown = countdownSettings;
        result = (result + (countdown != null ? countdown.hashCode() : 0)) * 31;

        OverlaySettings overlay = overlaySettings;
        // The last field is added with no trailing multiply, so the total stays a plain polynomial
        // in 31.
        result = result + (overlay != null ? overlay.hashCode() : 0);

        return result;
    }

    /**
     * Labels each value with its field name in equals order; a null member prints as "null"
     * through string concatenation.
     */
    @Override
    public String toString() {
        return "PassiveSceneSettings(" +
                "backgroundGradient=" + getGradient() + ", " +
                "previewScale=" + getScale() + ", " +
                "tappingFeedback=" + getTappingFeedback() + ", " +
                "resultSettings=" + getResultSettings() + ", " +
                "verticalTiltFeedback=" + getVerticalTiltFeedback() + ", " +
                "feedbackSettings=" + getFeedbackSettings() + ", " +
                "captureDelaySettings=" + getCaptureDelaySettings() + ", " +
                "countdownSettings=" + countdownSettings + ", " +
                "overlaySettings=" + overlaySettings +
                ")";
    }
}
