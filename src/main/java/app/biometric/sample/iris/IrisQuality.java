/*
 * Pairs each iris quality metric with its QualityCheck counterpart. The static initializer fills a
 * class-wide map from QualityCheck to String once. getEnum reads that map and returns null for a
 * check that has no entry.
 */
package app.biometric.sample.iris;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import unnamed.CaptureUtils;

import biometric.type.QualityCheck;

/**
 * Iris capture quality metric.
 */
public enum IrisQuality {
	GLOBAL(QualityCheck.GLOBAL),
	FOCUS(QualityCheck.FOCUS),
	FAKELENS(QualityCheck.FAKELENS),
	ATROPINE(QualityCheck.ATROPINE),
	OCCLUSION(QualityCheck.OCCLUSION),
	PUPIL_CONTRAST(QualityCheck.PUPIL_CONTRAST),
	PUPIL_SHAPE(QualityCheck.PUPIL_SHAPE),
	SCLERA_CONTRAST(QualityCheck.SCLERA_CONTRAST),
	GAZE_ALIGNEMENT(QualityCheck.GAZE_ALIGNEMENT),
	DILATION(QualityCheck.DILATION),
	INTERLACE(QualityCheck.INTERLACE),
	GREYSCALE_LEVEL(QualityCheck.GREYSCALE_LEVEL),
	MARGIN(QualityCheck.MARGIN),
	HARDLENS(QualityCheck.HARDLENS),
	LIVENESS(QualityCheck.LIVENESS),
	D(QualityCheck.D);

	/**
	 * Declared before the static block, so it exists when the block fills it; enum constructors
	 * run earlier and must not use it.
	 */
	public static final Map<QualityCheck, String> enum2enum = new HashMap<>();
	public final QualityCheck irisQuality;

	IrisQuality(@NotNull final QualityCheck q) {
		irisQuality = q;
	}

	public static String getEnum(final QualityCheck quality) {
		return enum2enum.get(quality);
	}

	private QualityCheck getIrisQuality() { return irisQuality; }

	// Fills the name lookup
	static {
		int i = 0;
		final IrisQuality[] values = values();
		final int length = values.length;
		IrisQuality tt;
		// The next index is whatever putEnumName returns, given the current index and a step of 1;
		// each constant's QualityCheck is passed as the key.
		for (; i < length; i = CaptureUtils.putEnumName(tt, enum2enum, tt.irisQuality, i, 1)) {
			tt = values[i];
		}
	}
}
