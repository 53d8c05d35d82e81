/*
 * Mutable builder for GradientSettings. The start and end colour resource ids default to the
 * library's default gradient colours and can be overridden with the setters. build copies the
 * current values into a new GradientSettings.
 */
package ui.settings;

import sdk.biometric.uiextensions.R;

public final class GradientBuilder {
    private int colorEnd;
    private int colorStart = R.color.default_gradient_start;

    public GradientBuilder() {
        this.colorEnd = R.color.default_gradient_end;
    }

    public final void setColorStart(int colorStart) {
        this.colorStart = colorStart;
    }

    public final void setColorEnd(int colorEnd) {
        this.colorEnd = colorEnd;
    }

    public final GradientSettings build() {
        return new GradientSettings(this.colorStart, this.colorEnd);
    }
}
