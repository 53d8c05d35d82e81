/*
 * Iris sample type whose single constant carries a string value. The static initializer fills a
 * map keyed by that value, and getEnum reads it.
 */
package app.biometric.sample.iris;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CaptureUtils;

/**
 * Iris sample type.
 */
public enum IrisSampleType {
	UNKNOWN("UNKNOWN");

	public static final Map<String, String> enum2enum = new HashMap<>();
	public final String format;

	IrisSampleType(@NotNull final String f) {
		format = f;
	}

	@NonNull
	public static IrisSampleType getEnum(@NotNull final String quality) {
		// A key that is not in the map makes get return null, and valueOf then throws
		// NullPointerException; a stored name that matches no constant would throw
		// IllegalArgumentException.
		return IrisSampleType.valueOf(enum2enum.get(quality));
	}

	@NotNull
	public String getValueURT() { return format; }

	// Fills the lookup used by getEnum
	static {
		int i = 0;
		final IrisSampleType[] values = values();
		final int length = values.length;
		IrisSampleType tt;
		for (; i < length; i = CaptureUtils.putEnumName(tt, enum2enum, tt.getValueURT(), i, 1)) {
			tt = values[i];
		}
	}
}
