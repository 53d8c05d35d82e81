/*
 * Mutable builder for RectangleSettings with defaults of color -1, stroke width 17.0f and a corner
 * radius from CornerRadiusFill. Setters replace a value, and build() copies the current three.
 */
package app.scene.settings2;

import kotlin.jvm.internal.Intrinsics;

public final class RectangleBuilder {
    private int color = -1;
    private float strokeWidth = 17.0f;
    /**
     * CornerRadiusFill leaves the builder untouched, so this default has rx = ry = 0.0f.
     */
    private CornerRadiusSettings cornerRadius = SettingsBuildersKt.buildCornerRadius(CornerRadiusFill.INSTANCE);

    public final RectangleSettings build() {
        return new RectangleSettings(color, strokeWidth, cornerRadius);
    }

    public final void setColor(int color) {
        this.color = color;
    }

    public final void setCornerRadius(CornerRadiusSettings cornerRadius) {
        Intrinsics.checkParameterIsNotNull(cornerRadius, "<set-?>");
        this.cornerRadius = cornerRadius;
    }

    public final void setStrokeWidth(float strokeWidth) {
        this.strokeWidth = strokeWidth;
    }
}
