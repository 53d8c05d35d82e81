/*
 * Mutable builder whose rx and ry start at 0.0f; build() copies their current values into a new
 * CornerRadiusSettings.
 */
package app.scene.settings2;

public final class CornerRadiusBuilder {
    private float rx;
    private float ry;

    public final CornerRadiusSettings build() {
        return new CornerRadiusSettings(rx, ry);
    }

    public final void setRx(float rx) {
        this.rx = rx;
    }

    public final void setRy(float ry) {
        this.ry = ry;
    }
}
