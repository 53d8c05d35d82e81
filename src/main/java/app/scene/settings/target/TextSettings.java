/*
 * Four text display levels; TargetSettings uses ALL as its default.
 */
package app.scene.settings.target;

public enum TextSettings {
    NONE,
    NUMBERS_ONLY,
    LABELS_ONLY,
    ALL
}
