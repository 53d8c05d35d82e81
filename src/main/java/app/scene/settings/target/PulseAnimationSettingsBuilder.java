/*
 * Holds default pulse values, namely two waves, alpha 0.4 to 0.8 and a pulse color resource. It
 * builds a PulseAnimationSettings from them.
 */
package app.scene.settings.target;

import app.res.R;

public final class PulseAnimationSettingsBuilder {
    private int waves = 2;
    private float minAlpha = 0.4F;
    private float maxAlpha = 0.8F;
    private int colorResId = R.color.pulse_wave_color;

    /**
     * Arguments are passed by position in constructor order, which differs from the field
     * declaration order here.
     */
    public final PulseAnimationSettings build() {
        return new PulseAnimationSettings(this.waves, this.colorResId, this.minAlpha, this.maxAlpha);
    }
}
