/*
 * Immutable value holding a single flag, whether artefacts are enabled. Equality, hashing and
 * toString depend on that flag alone.
 */
package app.plugin.feature;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Algorithm-specific configuration of face capture.
 */
public final class FaceCaptureConfiguration {
	private final boolean artefactsEnabled;

	/**
	 * Passes mask 1 with a placeholder false, so the defaulting constructor chooses true; new
	 * FaceCaptureConfiguration().getArtefactsEnabled() returns true.
	 */
	public FaceCaptureConfiguration() {
		this(false, 1, (DefaultConstructorMarker) null);
	}

	public FaceCaptureConfiguration(boolean artefactsEnabled) {
		this.artefactsEnabled = artefactsEnabled;
	}

	public FaceCaptureConfiguration(boolean artefactsEnabled, int defaults, DefaultConstructorMarker marker) {
		// Bit 0 of defaults means artefactsEnabled was left out: it then defaults to true
		this((defaults & 1) != 0 ? true : artefactsEnabled);
	}

	public final boolean getArtefactsEnabled() {
		return this.artefactsEnabled;
	}

	public boolean equals(Object other) {
		if (this != other) {
			if (other instanceof FaceCaptureConfiguration) {
				FaceCaptureConfiguration obj = (FaceCaptureConfiguration) other;
				return this.artefactsEnabled == obj.artefactsEnabled;
			} else {
				return false;
			}
		} else {
			return true;
		}
	}

	/**
	 * Gives 1 for true and 0 for false, matching equals, which compares only this flag.
	 */
	public int hashCode() {
		int result = this.artefactsEnabled ? 1 : 0;

		return result != 0 ? 1 : result;
	}

	public String toString() {
		return "FaceCaptureConfiguration(artefactsEnabled=" + this.artefactsEnabled + ")";
	}
}
