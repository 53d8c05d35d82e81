/*
 * Subtypes of each biometric modality with int codes. Each group's first constant sets a base and
 * the rest count up from it. The first five bases equal the BiometricModality2 codes. valueOf(int)
 * maps a code back to its constant.
 */
package biometric.type;

public enum BiometricSubtype {
	IRIS_UNKNOWN(4096),
	IRIS_RIGHT,
	IRIS_LEFT,
	IRIS_BOTH,
	FACE_UNKNOWN(8192),
	FACE_FRONTAL,
	TATTOO_UNKNOWN(12288),
	VEIN_UNKNOWN(16384),
	FINGER_UNKNOWN(20480),
	FINGER_RIGHT_THUMB,
	FINGER_RIGHT_INDEX,
	FINGER_RIGHT_MIDDLE,
	FINGER_RIGHT_RING,
	FINGER_RIGHT_LITTLE,
	FINGER_LEFT_THUMB,
	FINGER_LEFT_INDEX,
	FINGER_LEFT_MIDDLE,
	FINGER_LEFT_RING,
	FINGER_LEFT_LITTLE,
	FINGER_UNKNWON_FOUR(24576),
	FINGER_RIGHT_FOUR,
	FINGER_LEFT_FOUR,
	FINGER_BOTH_THUMBS,
	FINGER_BOTH_INDEX,
	PALM_UNKNOWN(28672),
	PALM_RIGHT_UPPER,
	PALM_RIGHT_LOWER,
	PALM_RIGHT_WRITER,
	PALM_LEFT_UPPER,
	PALM_LEFT_LOWER,
	PALM_LEFT_WRITER,
	HAND_UNKNOWN(32768),
	HAND_RIGHT,
	HAND_LEFT,
	FRICTIONRIDGE_UNKNOWN(36864);

	private final int value;

	// Constants without an explicit value continue from the previous one
	private BiometricSubtype() {
		// Example: IRIS_UNKNOWN(4096) leaves the counter at 4097, so IRIS_RIGHT gets 4097,
		// IRIS_LEFT 4098 and IRIS_BOTH 4099.
		this.value = BiometricSubtypeCounter.count++;
	}

	private BiometricSubtype(int value) {
		this.value = value;
		BiometricSubtypeCounter.count = value + 1;
	}

	private BiometricSubtype(BiometricSubtype e) {
		this.value = e.value;
		BiometricSubtypeCounter.count = this.value + 1;
	}

	public final int value() {
		return this.value;
	}

	public static BiometricSubtype valueOf(int value) {
		BiometricSubtype[] indexedValues = BiometricSubtype.class.getEnumConstants();
		// Every code here is 4096 or more while there are only 35 constants, so this test never
		// passes and lookups always fall to the scan below.
		if (value < indexedValues.length && value >= 0 && (indexedValues[value]).value == value) {
			return indexedValues[value];
		} else {
			BiometricSubtype[] candidates = indexedValues;
			int length = indexedValues.length;

			for (int i = 0; i < length; ++i) {
				BiometricSubtype type = candidates[i];
				if (type.value == value) {
					return type;
				}
			}

			throw new IllegalArgumentException("No enum " + BiometricSubtype.class + " with value " + value);
		}
	}

	private static class BiometricSubtypeCounter {
		private static int count = 0;
	}
}
