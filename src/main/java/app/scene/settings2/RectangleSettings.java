/*
 * Immutable description of the rectangle: an int color, a float stroke width and a non-null
 * CornerRadiusSettings. It has value-based equals, hashCode and toString over those three fields.
 */
package app.scene.settings2;

import kotlin.jvm.internal.Intrinsics;

final public class RectangleSettings {
    private final int color;
    private final float strokeWidth;
    private final CornerRadiusSettings cornerRadius;

    public RectangleSettings(int color, float strokeWidth, CornerRadiusSettings cornerRadius) {
        Intrinsics.checkParameterIsNotNull(cornerRadius, "cornerRadius");
        this.color = color;
        this.strokeWidth = strokeWidth;
        this.cornerRadius = cornerRadius;
    }

    public final int getColor() {
        return this.color;
    }

    public final CornerRadiusSettings getCornerRadius() {
        return this.cornerRadius;
    }

    public final float getStrokeWidth() {
        return this.strokeWidth;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof RectangleSettings) {
                RectangleSettings otherSettings = (RectangleSettings) other;
                // Color is compared as an int, stroke width with Float.compare (so NaN equals NaN
                // and 0.0f differs from -0.0f), and the corner radius through its own value
                // equals.
                return (this.color == otherSettings.color ? true : false) && Float.compare(this.strokeWidth, otherSettings.strokeWidth) == 0
                        && Intrinsics.areEqual(this.cornerRadius, otherSettings.cornerRadius);
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hash is (color*31 + floatToIntBits(strokeWidth))*31 + radius hash. For example, color 1,
        // stroke 0.0f and radii 0.0f/0.0f give (31+0)*31 + 0 = 961.
        int result = (this.color * 31 + Float.floatToIntBits(this.strokeWidth)) * 31;
        CornerRadiusSettings radius = this.cornerRadius;
        return result + (radius != null ? radius.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RectangleSettings(color=" + this.color + ", strokeWidth=" + this.strokeWidth + ", cornerRadius=" + this.cornerRadius + ")";
    }
}
