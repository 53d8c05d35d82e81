/*
 * Immutable value describing how join-the-points targets look. It holds image resource ids for
 * each target state, progress and current-target flags, a pulse animation, a captured opacity, a
 * progress animation resource and a text display level. The constructor rejects a null pulse
 * animation or text settings, then stores all eleven values in final fields. equals, hashCode and
 * toString walk those values in constructor order. The default text level, ALL, sits in a private
 * static field and is exposed both by a static getter and through the Companion singleton, which
 * TargetSettingsBuilder reads for its default.
 */
package app.scene.settings.target;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TargetSettings {
    /**
     * Created during class initialization, before defaultTextSettings is assigned. Its getter
     * reads the static field at call time, so any call made after initialization sees ALL.
     */
    public static final Companion Companion = new Companion(null);

    private final static TextSettings defaultTextSettings = TextSettings.ALL;

    private final int notSelectedImageId;
    private final int selectedImageId;
    private final int capturedImageId;
    private final int failedImageId;
    private final int startingPointImageId;
    private final boolean showProgress;

    private final PulseAnimationSettings pulseAnimation;

    private final float capturedOpacity;
    private final int progressAnimationResId;
    private final boolean markCurrentTarget;
    private final TextSettings textSettings;

    public static final TextSettings getDefaultTextSettings() {
        return defaultTextSettings;
    }

    public final int getNotSelectedImageId() {
        return notSelectedImageId;
    }

    public final int getProgressAnimationResId() {
        return progressAnimationResId;
    }

    public final PulseAnimationSettings getPulseAnimation() {
        return pulseAnimation;
    }

    public final TextSettings getTextSettings() {
        return textSettings;
    }

    public TargetSettings(
            int notSelectedImageId,
            int selectedImageId,
            int capturedImageId,
            int failedImageId,
            int startingPointImageId,
            boolean showProgress,
            PulseAnimationSettings pulseAnimation,
            float capturedOpacity,
            int progressAnimationResId,
            boolean markCurrentTarget,
            TextSettings textSettings
    ) {
        // Both references are checked before any assignment. As a result, getPulseAnimation and
        // getTextSettings are non-null for every instance this constructor produces.
        Intrinsics.checkNotNullParameter(pulseAnimation, "pulseAnimation");
        Intrinsics.checkNotNullParameter(textSettings, "textSettings");
        this.notSelectedImageId = notSelectedImageId;
        this.selectedImageId = selectedImageId;
        this.capturedImageId = capturedImageId;
        this.failedImageId = failedImageId;
        this.startingPointImageId = startingPointImageId;
        this.showProgress = showProgress;
        this.pulseAnimation = pulseAnimation;
        this.capturedOpacity = capturedOpacity;
        this.progressAnimationResId = progressAnimationResId;
        this.markCurrentTarget = markCurrentTarget;
        this.textSettings = textSettings;
    }

    /**
     * Returns true for the same reference and false for null or another class. The ints and
     * booleans use ==. capturedOpacity uses Float.compare, keeping it consistent with
     * Float.hashCode. pulseAnimation compares by value through PulseAnimationSettings.equals, and
     * textSettings, an enum constant, compares by identity.
     */
    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof TargetSettings) {
                TargetSettings other = (TargetSettings) that;
                return this.notSelectedImageId == other.notSelectedImageId
                        && this.selectedImageId == other.selectedImageId
                        && this.capturedImageId == other.capturedImageId
                        && this.failedImageId == other.failedImageId
                        && this.startingPointImageId == other.startingPointImageId
                        && this.showProgress == other.showProgress
                        && Intrinsics.areEqual(this.pulseAnimation, other.pulseAnimation)
                        && Float.compare(this.capturedOpacity, other.capturedOpacity) == 0
                        && this.progressAnimationResId == other.progressAnimationResId
                        && this.markCurrentTarget == other.markCurrentTarget
                        && Intrinsics.areEqual(this.textSettings, other.textSettings);
            }
            // Reached when that is null or of any other class.
            return false;
        }
        return true;
    }

    /**
     * Folds the fields in equals order with multiplier 31, and the booleans add 1 or 0. Example:
     * notSelectedImageId 1 and selectedImageId 2 give 1*31+2 = 33 after this second step, then
     * 33*31 plus capturedImageId.
     */
    @Override
    public int hashCode() {
        int result = notSelectedImageId;
        result = result * 31 + selectedImageId;
        result = result * 31 + capturedImageId;
        result = result * 31 + failedImageId;
        result = result * 31 + startingPointImageId;
        result = result * 31 + (showProgress ? 1 : 0);
        // The null guards here and for textSettings cannot fire for constructed instances, because
        // the constructor rejects null for both fields.
        result = result * 31 + (pulseAnimation != null ? pulseAnimation.hashCode() : 0);
        result = result * 31 + Float.hashCode(capturedOpacity);
        result = result * 31 + progressAnimationResId;
        result = result * 31 + (markCurrentTarget ? 1 : 0);
        result = result * 31 + (textSettings != null ? textSettings.hashCode() : 0);
        return result;
    }

    /**
     * Prints all eleven fields by name, in constructor order.
     */
    @Override
    public String toString() {
        return "TargetSettings(" +
                "notSelectedImageId=" + notSelectedImageId + ", " +
                "selectedImageId=" + selectedImageId + ", " +
                "capturedImageId=" + capturedImageId + ", " +
                "failedImageId=" + failedImageId + ", " +
                "startingPointImageId=" + startingPointImageId + ", " +
                "showProgress=" + showProgress + ", " +
                "pulseAnimation=" + pulseAnimation + ", " +
                "capturedOpacity=" + capturedOpacity + ", " +
                "progressAnimationResId=" + progressAnimationResId + ", " +
                "markCurrentTarget=" + markCurrentTarget + ", " +
                "textSettings=" + textSettings +
                ")";
    }

    /**
     * Stateless holder giving static-style access to the default text level. The public
     * constructor ignores its DefaultConstructorMarker argument and delegates to the private one,
     * which is how the static Companion field is created with null.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final TextSettings getDefaultTextSettings() {
            return TargetSettings.getDefaultTextSettings();
        }
    }
}
