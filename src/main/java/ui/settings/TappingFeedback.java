/*
 * Immutable tapping-feedback settings: an enabled flag plus resource ids for the background
 * colour, image colour, text colour and text. equals and hashCode cover all five fields, and
 * toString lists them. TappingFeedbackBuilder creates it with its defaults.
 */
package ui.settings;

public final class TappingFeedback {
    private final int colorBackgroundResId;
    private final int colorImageResId;
    private final int colorTextResId;
    private final boolean enabled;
    private final int textResId;

    public TappingFeedback(boolean enabled, int colorBackgroundResId, int colorImageResId, int colorTextResId, int textResId) {
        this.enabled = enabled;
        this.colorBackgroundResId = colorBackgroundResId;
        this.colorImageResId = colorImageResId;
        this.colorTextResId = colorTextResId;
        this.textResId = textResId;
    }

    public final int getColorBackgroundResId() {
        return this.colorBackgroundResId;
    }

    public final int getColorImageResId() {
        return this.colorImageResId;
    }

    public final int getColorTextResId() {
        return this.colorTextResId;
    }

    public final boolean getEnabled() {
        return this.enabled;
    }

    public final int getTextResId() {
        return this.textResId;
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof TappingFeedback) {
                TappingFeedback tappingFeedback = (TappingFeedback) other;
                // All five fields must match, so two values that differ only in enabled are
                // unequal.
                if (this.enabled == tappingFeedback.enabled && this.colorBackgroundResId == tappingFeedback.colorBackgroundResId && this.colorImageResId == tappingFeedback.colorImageResId && this.colorTextResId == tappingFeedback.colorTextResId && this.textResId == tappingFeedback.textResId) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        boolean enabled = this.enabled;
        // enabled contributes 1 when true and 0 when false.
        int result = enabled ? 1 : 0;
        if (result != 0) {
            result = 1;
        }
        // This folds the fields in order with multiplier 31. For example, enabled true and all ids
        // 0 give 31⁴ = 923521. Larger ids can push the products past the int range, and they then
        // wrap around, which still gives the same value every time.
        return (((((((result * 31) + this.colorBackgroundResId) * 31) + this.colorImageResId) * 31) + this.colorTextResId) * 31) + this.textResId;
    }

    public String toString() {
        return "TappingFeedback(enabled=" + this.enabled + ", colorBackgroundResId=" + this.colorBackgroundResId + ", colorImageResId=" + this.colorImageResId + ", colorTextResId=" + this.colorTextResId + ", textResId=" + this.textResId + ")";
    }
}
