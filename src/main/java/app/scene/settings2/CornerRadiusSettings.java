/*
 * Immutable value holder for the two corner radii, rx and ry, with value-based equals, hashCode
 * and toString over both floats.
 */
package app.scene.settings2;

/**
 * A holder for corner radius specification
 */
public final class CornerRadiusSettings {
    private final float rx;
    private final float ry;

    public CornerRadiusSettings(float rx, float ry) {
        this.rx = rx;
        this.ry = ry;
    }

    public final float getRx() {
        return rx;
    }

    public final float getRy() {
        return ry;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof CornerRadiusSettings) {
                CornerRadiusSettings otherSettings = (CornerRadiusSettings) other;
                // Float.compare, unlike ==, treats NaN as equal to NaN and 0.0f as unequal to
                // -0.0f, which agrees with the floatToIntBits values used by hashCode.
                return (Float.compare(this.rx, otherSettings.rx) == 0) && Float.compare(this.ry, otherSettings.ry) == 0;
            } else {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        return Float.floatToIntBits(rx) * 31 + Float.floatToIntBits(ry);
    }

    @Override
    public String toString() {
        return "CornerRadiusSettings(rx=" + rx + ", ry=" + ry + ")";
    }
}
