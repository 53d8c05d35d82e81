/*
 * Marker interface with no methods, implemented by FrameAnimator.
 */
package ui.animation;

public interface Ticker {
}
