/*
 * Links MIMA and MOC to their MatchMode values. A static map from MatchMode to constant name is
 * built once at class load and queried by getEnum.
 */
package app.biometric.sample.moc;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CaptureUtils;

import biometric.type.MatchMode;

/**
 * MoC sample type.
 */
public enum MocFormat {
	MIMA(MatchMode.MIMA),
	MOC(MatchMode.MOC);

	public static final Map<MatchMode, String> enum2enum = new HashMap<>();
	public final MatchMode format;

	MocFormat(@NotNull final MatchMode f) {
		format = f;
	}

	@NonNull
	public static MocFormat getEnum(@NotNull final MatchMode modality) {
		// An unmapped mode yields a null name, and valueOf then throws NullPointerException rather
		// than returning a default.
		return MocFormat.valueOf(enum2enum.get(modality));
	}

	@NotNull
	public MatchMode getValueURT() { return format; }

	// Fills the lookup used by getEnum
	static {
		int i = 0;
		final MocFormat[] values = values();
		final int length = values.length;
		MocFormat tt;
		for (; i < length; i = CaptureUtils.putEnumName(tt, enum2enum, tt.getValueURT(), i, 1)) {
			tt = values[i];
		}
	}
}
