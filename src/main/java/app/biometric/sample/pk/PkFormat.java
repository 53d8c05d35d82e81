/*
 * Ties PKCOMPV2 and PKLITE to TemplateFormat values. A static TemplateFormat-to-name map is filled
 * at class load for reverse lookup by getEnum.
 */
package app.biometric.sample.pk;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CaptureUtils;

import biometric.type.TemplateFormat;

/**
 * Sample format.
 */
public enum PkFormat {
	PKCOMPV2(TemplateFormat.PKCOMPV2),
	PKLITE(TemplateFormat.PKLITE);

	public static final Map<TemplateFormat, String> enum2enum = new HashMap<>();
	public final TemplateFormat format;

	PkFormat(@NotNull final TemplateFormat f) {
		format = f;
	}

	@NonNull
	public static PkFormat getEnum(@NotNull final TemplateFormat format) {
		// Meant as the reverse of getValueURT. A TemplateFormat that is absent from the map gives
		// a null name, and valueOf then throws NullPointerException.
		return PkFormat.valueOf(enum2enum.get(format));
	}

	@NotNull
	public TemplateFormat getValueURT() { return format; }

	// Fills the lookup used by getEnum
	static {
		int i = 0;
		final PkFormat[] values = values();
		final int length = values.length;
		PkFormat tt;
		for (; i < length; i = CaptureUtils.putEnumName(tt, enum2enum, tt.getValueURT(), i, 1)) {
			tt = values[i];
		}
	}
}
