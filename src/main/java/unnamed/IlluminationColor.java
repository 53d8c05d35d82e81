/*
 * Immutable value pairing a display color integer with a display time. It is compared, hashed and
 * printed by both fields.
 */
package unnamed;

public final class IlluminationColor {
    public final int displayColor;
    public final long displayTime;

    public IlluminationColor(int displayColor, long displayTime) {
        this.displayColor = displayColor;
        this.displayTime = displayTime;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof IlluminationColor) {
                IlluminationColor other = (IlluminationColor) obj;
                if (this.displayColor == other.displayColor && this.displayTime == other.displayTime) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        // For example, color 2 and time 3 hash to 2 * 31 + 3 = 65. The long time is first folded
        // by XOR of its two halves.
        int hashCode = this.displayColor * 31;
        int iDisplayTime = (int) (this.displayTime ^ (this.displayTime >>> 32));
        return iDisplayTime + hashCode;
    }

    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("IlluminationColor(displayColor=");
        sb.append(this.displayColor);
        sb.append(", displayTime=");
        sb.append(this.displayTime);
        sb.append(")");
        return sb.toString();
    }
}
