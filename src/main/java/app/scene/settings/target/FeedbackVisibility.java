package app.scene.settings.target;

/**
 * Reordering these constants changes their ordinal() values and compareTo results.
 */
public enum FeedbackVisibility {
    NONE,
    HIDE
}
