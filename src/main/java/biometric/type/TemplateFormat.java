/*
 * Template formats with int codes in three numbered blocks: 0 to 10 from ANSI_378, 4096 to 4099
 * from CFV, and 8192 to 8195 from BIOSCRYPT.
 */
package biometric.type;

public enum TemplateFormat {
	ANSI_378(0),
	MINEX_A,
	AAMVA,
	ISO_19794_2,
	ISO_19794_2_NS,
	ISO_19794_2_CS,
	DIN_V66400_CS,
	ILO_FMR,
	GA_774,
	ANSI_378_2009,
	ISO_19794_2_2011,
	CFV(4096),
	PKMAT,
	PKCOMPV2,
	PKLITE,
	BIOSCRYPT(8192),
	PKCOMPV1,
	PKMAT_NORM,
	PKCOMPV2_NORM;

	private final int value;

	// Constants without an explicit value continue from the previous one
	private TemplateFormat() {
		// PKMAT follows CFV(4096), so it gets 4097.
		this.value = TemplateFormatCounter.count++;
	}

	private TemplateFormat(int value) {
		this.value = value;
		TemplateFormatCounter.count = value + 1;
	}

	private TemplateFormat(TemplateFormat e) {
		this.value = e.value;
		TemplateFormatCounter.count = this.value + 1;
	}

	public final int value() {
		return this.value;
	}

	public static TemplateFormat valueOf(int value) {
		TemplateFormat[] indexedValues = TemplateFormat.class.getEnumConstants();
		// Hits for codes 0 to 10, whose ordinals match. A lookup for 4097 scans to PKMAT. A lookup
		// for 15 checks BIOSCRYPT (8192), misses, scans and throws.
		if (value < indexedValues.length && value >= 0 && (indexedValues[value]).value == value) {
			return indexedValues[value];
		} else {
			TemplateFormat[] candidates = indexedValues;
			int length = indexedValues.length;

			for (int i = 0; i < length; ++i) {
				TemplateFormat tf = candidates[i];
				if (tf.value == value) {
					return tf;
				}
			}

			throw new IllegalArgumentException("No enum " + TemplateFormat.class + " with value " + value);
		}
	}

	/**
	 * Keeps the counter in a nested class, since enum constructors cannot read the enum's own
	 * non-constant statics.
	 */
	private static class TemplateFormatCounter {
		private static int count = 0;
	}
}
