/*
 * Builds a TappingFeedback from fixed defaults: enabled, black text and image colour, the default
 * feedback background, and the no-tapping-feedback string. The class has no setters, so build
 * always returns those values.
 */
package ui.settings;

import sdk.biometric.uiextensions.R;
import app.res.Strings;

public final class TappingFeedbackBuilder {
    private int backgroundResId;
    private int imageColorResId;
    private boolean enabled = true;
    private int textColorResId = R.color.black;
    private int textResId = Strings.no_tapping_feedback;

    public TappingFeedbackBuilder() {
        // Field initializers run before this body, so textColorResId already holds R.color.black
        // and the image colour copies it.
        this.imageColorResId = this.textColorResId;
        this.backgroundResId = R.color.default_tapping_feedback_background;
    }

    public final TappingFeedback build() {
        return new TappingFeedback(this.enabled, this.backgroundResId, this.imageColorResId, this.textColorResId, this.textResId);
    }
}
