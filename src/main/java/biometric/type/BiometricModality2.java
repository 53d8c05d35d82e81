/*
 * Biometric modalities with int codes; valueOf(int) maps a code back to its constant.
 */
package biometric.type;

public enum BiometricModality2 {
	UNKNOWN,
	IRIS(4096),
	FACE(8192),
	TATTOO(12288),
	VEIN(16384),
	FRICTIONRIDGE(20480);

	private final int value;

	// Constants without an explicit value continue from the previous one
	private BiometricModality2() {
		// UNKNOWN gets 0 because the counter starts at 0; IRIS(4096) then sets the counter to
		// 4097.
		this.value = BiometricModalityCounter.count++;
	}

	private BiometricModality2(int value) {
		this.value = value;
		BiometricModalityCounter.count = value + 1;
	}

	private BiometricModality2(BiometricModality2 e) {
		this.value = e.value;
		BiometricModalityCounter.count = this.value + 1;
	}

	public final int value() {
		return this.value;
	}

	/**
	 * Tries the ordinal as an index first, which hits only for UNKNOWN (0). IRIS is ordinal 1 but
	 * has code 4096, so valueOf(4096) scans the array. Unmatched codes throw
	 * IllegalArgumentException.
	 */
	public static BiometricModality2 valueOf(int value) {
		BiometricModality2[] indexedValues = BiometricModality2.class.getEnumConstants();
		if (value < indexedValues.length && value >= 0 && (indexedValues[value]).value == value) {
			return indexedValues[value];
		} else {
			BiometricModality2[] candidates = indexedValues;
			int length = indexedValues.length;

			for (int i = 0; i < length; ++i) {
				BiometricModality2 o = candidates[i];
				if (o.value == value) {
					return o;
				}
			}

			throw new IllegalArgumentException("No enum " + BiometricModality2.class + " with value " + value);
		}
	}

	/**
	 * Holds the running counter in a nested class, since enum constructors cannot read the enum's
	 * own non-constant static fields.
	 */
	private static class BiometricModalityCounter {
		private static int count = 0;
	}
}
