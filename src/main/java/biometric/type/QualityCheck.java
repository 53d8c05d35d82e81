/*
 * Quality checks with int codes; GLOBAL starts at 0 and each later constant counts up by one,
 * ending with D at 15.
 */
package biometric.type;

public enum QualityCheck {
	GLOBAL(0),
	FOCUS,
	FAKELENS,
	ATROPINE,
	OCCLUSION,
	PUPIL_CONTRAST,
	PUPIL_SHAPE,
	SCLERA_CONTRAST,
	GAZE_ALIGNEMENT,
	DILATION,
	INTERLACE,
	GREYSCALE_LEVEL,
	MARGIN,
	HARDLENS,
	LIVENESS,
	D;

	private final int value;

	// Constants without an explicit value continue from the previous one
	private QualityCheck() {
		// Runs in declaration order, so each code equals its ordinal; inserting a constant shifts
		// every later code.
		this.value = QualityCheckCounter.count++;
	}

	private QualityCheck(int value) {
		this.value = value;
		QualityCheckCounter.count = value + 1;
	}

	private QualityCheck(QualityCheck e) {
		this.value = e.value;
		QualityCheckCounter.count = this.value + 1;
	}

	public final int value() {
		return this.value;
	}

	public static QualityCheck valueOf(int value) {
		QualityCheck[] indexedValues = QualityCheck.class.getEnumConstants();
		// Since codes match ordinals, any value from 0 to 15 returns straight from the array;
		// other values are scanned and then throw IllegalArgumentException.
		if (value < indexedValues.length && value >= 0 && (indexedValues[value]).value == value) {
			return indexedValues[value];
		} else {
			QualityCheck[] candidates = indexedValues;
			int length = indexedValues.length;

			for (int i = 0; i < length; ++i) {
				QualityCheck o = candidates[i];
				if (o.value == value) {
					return o;
				}
			}

			throw new IllegalArgumentException("No enum " + QualityCheck.class + " with value " + value);
		}
	}

	private static class QualityCheckCounter {
		private static int count = 0;
	}
}
