/*
 * Mutable builder for Scale2D. Both axes start at 1.0, so any axis left unset stays unscaled, and
 * build copies the current values.
 */
package ui.settings;

import app.motion.Scale2D;

public final class ScaleBuilder {
    private float scaleX = 1.0f;
    private float scaleY = 1.0f;

    public final void setScaleX(float scaleX) {
        this.scaleX = scaleX;
    }

    public final void setScaleY(float scaleY) {
        this.scaleY = scaleY;
    }

    public final Scale2D build() {
        return new Scale2D(this.scaleX, this.scaleY);
    }
}
