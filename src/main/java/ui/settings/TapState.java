/*
 * The two states that TapDebouncer switches between while a hide is pending.
 */
package ui.settings;

public enum TapState {
    TAPPED,
    NO_TAPPED
}
