/*
 * Contract for anything that reports whether it is currently enabled.
 */
package app.analytics.network;

public interface FeatureToggle {
	boolean isEnabled();
}
