/*
 * Immutable value holding a pulse animation's wave count, color resource id and alpha range. All
 * four fields are final and set once by the constructor. equals, hashCode and toString all handle
 * them in the order waves, colorResId, minAlpha, maxAlpha.
 */
package app.scene.settings.target;

public final class PulseAnimationSettings {
    private final int waves;
    private final int colorResId;
    private final float minAlpha;
    private final float maxAlpha;

    public PulseAnimationSettings(int waves, int colorResId, float minAlpha, float maxAlpha) {
        this.waves = waves;
        this.colorResId = colorResId;
        this.minAlpha = minAlpha;
        this.maxAlpha = maxAlpha;
    }

    public final int getColorResId() {
        return colorResId;
    }

    public final float getMaxAlpha() {
        return maxAlpha;
    }

    public final float getMinAlpha() {
        return minAlpha;
    }

    public final int getWaves() {
        return waves;
    }

    /**
     * Integers are compared with ==. The alphas use Float.compare, so NaN matches NaN and -0.0F
     * differs from 0.0F, which keeps equals consistent with Float.hashCode in hashCode.
     */
    @Override
    public boolean equals(Object that) {
        if (this != that) {
            if (that instanceof PulseAnimationSettings) {
                PulseAnimationSettings other = (PulseAnimationSettings) that;
                return this.waves == other.waves
                        && this.colorResId == other.colorResId
                        && Float.compare(this.minAlpha, other.minAlpha) == 0
                        && Float.compare(this.maxAlpha, other.maxAlpha) == 0;
            }
            return false;
        }
        return true;
    }

    /**
     * Example: waves 2 and colorResId 3 give 2*31+3 = 65 here, before the two alpha bit patterns
     * are folded in with further multiplies by 31.
     */
    @Override
    public int hashCode() {
        int result = waves;
        result = result * 31 + colorResId;
        result = result * 31 + Float.hashCode(minAlpha);
        result = result * 31 + Float.hashCode(maxAlpha);
        return result;
    }

    @Override
    public String toString() {
        return "PulseAnimationSettings(" +
                "waves=" + waves + ", " +
                "colorResId=" + colorResId + ", " +
                "minAlpha=" + minAlpha + ", " +
                "maxAlpha=" + maxAlpha +
                ")";
    }
}
