/*
 * Holds a join-the-points scene's settings: the shared scene settings plus pointer settings,
 * target settings and a line opacity, with value semantics. Four getters implement the
 * SceneSettings contract. Result, feedback and capture delay settings have plain getters, pointer
 * and target settings have final ones, and lineOpacity is read only by equals, hashCode and
 * toString. Those three methods visit the ten fields in one order and tolerate null references, so
 * instances that compare equal also hash alike.
 */
package app.scene.settings.target;

import app.motion.Scale2D;
import app.scene.settings.CaptureDelaySettings;
import app.scene.settings.FeedbackSettings;
import app.scene.settings.ResultSettings;
import app.scene.settings.SceneSettings;
import ui.settings.GradientSettings;
import ui.settings.ResourceIdHolder;
import ui.settings.TappingFeedback;
import kotlin.jvm.internal.Intrinsics;

public final class JoinThePointsSceneSettings implements SceneSettings {
    private GradientSettings backgroundGradient;
    private Scale2D previewScale;
    private TappingFeedback tappingFeedback;
    private ResourceIdHolder verticalTiltFeedback;
    private ResultSettings resultSettings;
    private FeedbackSettings feedbackSettings;
    private CaptureDelaySettings captureDelaySettings;
    private PointerSettings pointerSettings;
    private TargetSettings targetSettings;
    private float lineOpacity;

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
     * Returns true for the same reference and false for null or another class. Otherwise each
     * reference is compared with Intrinsics.areEqual, which is null-safe and falls back to equals.
     * TargetSettings compares by value, while PointerSettings and the empty settings types compare
     * by reference. lineOpacity uses Float.compare, so NaN matches NaN and 0.0F differs from
     * -0.0F. This matches Float.hashCode below, where plain == would let equal objects hash
     * differently.
     */
    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof JoinThePointsSceneSettings) {
                JoinThePointsSceneSettings other = (JoinThePointsSceneSettings) that;
                return Intrinsics.areEqual(this.getGradient(), other.getGradient())
                        && Intrinsics.areEqual(this.getScale(), other.getScale())
                        && Intrinsics.areEqual(this.getTappingFeedback(), other.getTappingFeedback())
                        && Intrinsics.areEqual(this.getVerticalTiltFeedback(), other.getVerticalTiltFeedback())
                        && Intrinsics.areEqual(this.getResultSettings(), other.getResultSettings())
                        && Intrinsics.areEqual(this.getFeedbackSettings(), other.getFeedbackSettings())
                        && Intrinsics.areEqual(this.getCaptureDelaySettings(), other.getCaptureDelaySettings())
                        && Intrinsics.areEqual(this.pointerSettings, other.pointerSettings)
                        && Intrinsics.areEqual(this.targetSettings, other.targetSettings)
                        && Float.compare(this.lineOpacity, other.lineOpacity) == 0;
            }
            // Reached when that is null or of any other class.
            return false;
        }
        return true;
    }

    public FeedbackSettings getFeedbackSettings() {
        return feedbackSettings;
    }

    public final PointerSettings getPointerSettings() {
        return pointerSettings;
    }

    public ResultSettings getResultSettings() {
        return resultSettings;
    }

    /**
     * Same 31-multiplier fold and field order as equals, with each null reference adding 0 and
     * overflow wrapping. The float comes last through Float.hashCode, which uses its IEEE bit
     * pattern. Example: with every reference null and lineOpacity 0.0F, the result is 0. With
     * lineOpacity -0.0F, whose bits are 0x80000000, the result is Integer.MIN_VALUE, just as
     * equals treats the two as different.
     */
    @Override
    public int hashCode() {
        GradientSettings gradient = getGradient();
        int result = (gradient != null ? gradient.hashCode() : 0) * 31;

        Scale2D scale = getScale();
        result = (result + (scale != null ? scale.hashCode() : 0)) * 31;

        TappingFeedback tapping = getTappingFeedback();
        result = (result + (tapping != null ? tapping.hashCode() : 0)) * 31;

        ResourceIdHolder feedback = getVerticalTiltFeedback();
        result = (result + (feedback != null ? feedback.hashCode() : 0)) * 31;

        ResultSettings result1 = getResultSettings();
        result = (result + (result1 != null ? result1.hashCode() : 0)) * 31;

        FeedbackSettings settings = getFeedbackSettings();
        result = (result + (settings != null ? settings.hashCode() : 0)) * 31;

        CaptureDelaySettings delay = getCaptureDelaySettings();
        result = (result + (delay != null ? delay.hashCode() : 0)) * 31;

        PointerSettings pointer = pointerSettings;
        result = (result + (pointer != null ? pointer.hashCode() : 0)) * 31;

        TargetSettings target = targetSettings;
        result = (result + (target != null ? target.hashCode() : 0)) * 31;

        result = result + Float.hashCode(lineOpacity);

        return result;
    }

    /**
     * Final getter, returning the stored TargetSettings or null.
     */
    public final TargetSettings getTargetSettings() {
        return targetSettings;
    }

    /**
     * Prints all ten fields by name in equals order; null members appear as "null".
     */
    @Override
    public String toString() {
        return "JoinThePointsSceneSettings(" +
                "backgroundGradient=" + getGradient() + ", " +
                "previewScale=" + getScale() + ", " +
                "tappingFeedback=" + getTappingFeedback() + ", " +
                "verticalTiltFeedback=" + getVerticalTiltFeedback() + ", " +
                "resultSettings=" + getResultSettings() + ", " +
                "feedbackSettings=" + getFeedbackSettings() + ", " +
                "captureDelaySettings=" + getCaptureDelaySettings() + ", " +
                "pointerSettings=" + pointerSettings + ", " +
                "targetSettings=" + targetSettings + ", " +
                "lineOpacity=" + lineOpacity +
                ")";
    }
}
