/*
 * Immutable pair of start and end colour resource ids with value equality. equals, hashCode and
 * toString all use exactly the two fields.
 */
package ui.settings;

public final class GradientSettings {
    private final int resourceIdColorEnd;
    private final int resourceIdColorStart;

    public GradientSettings(int resourceIdColorStart, int resourceIdColorEnd) {
        this.resourceIdColorStart = resourceIdColorStart;
        this.resourceIdColorEnd = resourceIdColorEnd;
    }

    public final int getResourceIdColorStart() {
        return this.resourceIdColorStart;
    }

    public final int getResourceIdColorEnd() {
        return this.resourceIdColorEnd;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GradientSettings) {
                GradientSettings gradientSettings = (GradientSettings) other;
                // Both ids must match; swapping start and end gives an unequal object.
                if (this.resourceIdColorStart == gradientSettings.resourceIdColorStart && this.resourceIdColorEnd == gradientSettings.resourceIdColorEnd) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, start 2 and end 3 give 2 × 31 + 3 = 65, while start 3 and end 2 give 95.
        return (this.resourceIdColorStart * 31) + this.resourceIdColorEnd;
    }

    public String toString() {
        // The text begins with "Gradient(", not with the class name.
        return "Gradient(resourceIdColorStart=" + this.resourceIdColorStart + ", resourceIdColorEnd=" + this.resourceIdColorEnd + ")";
    }
}
