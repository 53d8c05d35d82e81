/*
 * Declares an empty marker interface that ChallengeOverlay implements.
 */
package app.overlay;

public interface Overlay2 {
}
