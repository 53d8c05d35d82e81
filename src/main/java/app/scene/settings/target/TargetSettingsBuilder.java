/*
 * Collects TargetSettings values, starting from fixed defaults, and turns them into a
 * TargetSettings. The instance initializer sets every field except markCurrentTarget, which stays
 * at Java's default of false. build can therefore be called at once, and its result passes the
 * constructor's null checks. build passes the fields by position, in the constructor's parameter
 * order.
 */
package app.scene.settings.target;

import app.res.R;
import kotlin.Unit;

public final class TargetSettingsBuilder {
    private int notSelectedImageId;
    private int selectedImageId;
    private int capturedImageId;
    private int failedImageId;
    private int startingPointImageId;
    private boolean showProgress;
    private PulseAnimationSettings pulseAnimation;
    private float capturedOpacity;
    private int progressAnimationResId;
    private boolean markCurrentTarget;
    private TextSettings textSettings;

    {
        notSelectedImageId = R.drawable.ic_target_free;
        selectedImageId = R.drawable.ic_target_connecting_light_blue;
        capturedImageId = R.drawable.ic_target_joined;
        failedImageId = R.drawable.ic_challenge_failed;
        startingPointImageId = R.drawable.ic_target_connecting;
        showProgress = true;
        // empty block: the pulse animation keeps the builder's defaults
        pulseAnimation = PulseAnimationSettingsKt.buildPulseAnimationSettings(builder -> Unit.INSTANCE);
        capturedOpacity = 1.0F;
        progressAnimationResId = -1;
        // Read through the Companion, which first triggers TargetSettings class initialization if
        // needed, so this default is ALL.
        textSettings = TargetSettings.Companion.getDefaultTextSettings();
    }

    public final TargetSettings build() {
        return new TargetSettings(this.notSelectedImageId, this.selectedImageId, this.capturedImageId, this.failedImageId, this.startingPointImageId, this.showProgress, this.pulseAnimation, this.capturedOpacity, this.progressAnimationResId, this.markCurrentTarget, this.textSettings);
    }
}
