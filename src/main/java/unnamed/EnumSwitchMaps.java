/*
 * Holds thirteen public int tables, each sized by and indexed with the ordinal of one enum type,
 * that turn an enum constant into a small positive case number. The static initializer fills every
 * table exactly once, in source order, when the class is first initialized. A constant that is
 * never written into a table keeps Java's default value 0, so looking it up gives a number that no
 * listed constant uses. Several tables cover the same enum type with the same or a reordered
 * numbering. A caller must read the table that matches its own numbering, not just any table for
 * the same enum.
 */
package unnamed;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.App;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BioCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.SubPreset;

/**
 * Lookup tables that map enum constants (by ordinal) to the case indices used by switch statements.
 */
public final class EnumSwitchMaps {

	/**
	 * This table is created in its own declaration, which runs before the static block. That is
	 * why the block can write its four entries at once without first creating the array. Its
	 * length comes from SecurityLevel.values().length, so every constant, mapped or not, has a
	 * slot.
	 */
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$a = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel.values().length];
	/**
	 * This is a blank final, assigned once inside the static block. The final modifier fixes only
	 * the array reference. Entries of this table and of every other table here can still be
	 * overwritten by any code that holds the array, and every reader sees the change.
	 */
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b;
	/**
	 * Gets exactly the same ThresholdLevel numbering as the table above and the one below. The
	 * three arrays are separate objects, so editing one numbering leaves the other two unchanged.
	 */
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$;
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$;
	/**
	 * Covers LivenessMode. The numbers run from MEDIUM through LOW and VERY_LOW to NONE, so they
	 * do not follow the constants' own ordinal order.
	 */
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c;
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode;
	/**
	 * The field name mentions a logger level, but the array is sized and filled from
	 * sdk.log.LogLevel. Go by the code: index it with LogLevel ordinals.
	 */
	public static final int[] $SwitchMap$platform$core$common$util$log$Logger$Level;
	/**
	 * The first of three DocumentCaptureMode tables. All three number the same twelve constants
	 * from 1 to 12, each in its own order.
	 */
	public static final int[] $SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode;
	public static final int[] $SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$;
	/**
	 * This third DocumentCaptureMode table groups the read modes first, the QR modes next and the
	 * capture-image modes last.
	 */
	public static final int[] $SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$;
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$SubPreset;
	/**
	 * This ThresholdLevel table covers only the VERY_HIGH family. LOW, MEDIUM and HIGH stay 0
	 * here.
	 */
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$;
	public static final int[] $SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App;

	static {
		// Each write stores a case number at the slot given by the constant's ordinal(). This
		// keeps the lookup correct wherever the enum places that constant. For example, if MEDIUM
		// is declared third, slot 2 receives 1. Any SecurityLevel constant not listed in these
		// four lines reads back as 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$a[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel.MEDIUM.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$a[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel.HIGH.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$a[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel.PASSIVE.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$a[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel.NO_LIVENESS.ordinal()] = 4;
		// Every blank-final table is created with new before its first entry is written. Moving an
		// entry write above its array's creation would index a null field and throw a
		// NullPointerException while the class is being initialized.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.values().length];
		// Eleven ThresholdLevel constants get consecutive numbers 1 to 11, from LOW through
		// VERY_HIGH8. Any other ThresholdLevel constant reads back as 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.LOW.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.MEDIUM.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.HIGH.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH.ordinal()] = 4;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH2.ordinal()] = 5;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH3.ordinal()] = 6;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH4.ordinal()] = 7;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH5.ordinal()] = 8;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH6.ordinal()] = 9;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH7.ordinal()] = 10;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH8.ordinal()] = 11;
		// Repeats the previous table's numbering entry for entry. A new ThresholdLevel constant
		// would need its own write here and in each of the other ThresholdLevel tables where it
		// should be recognised.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$ = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.LOW.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.MEDIUM.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.HIGH.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH.ordinal()] = 4;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH2.ordinal()] = 5;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH3.ordinal()] = 6;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH4.ordinal()] = 7;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH5.ordinal()] = 8;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH6.ordinal()] = 9;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH7.ordinal()] = 10;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH8.ordinal()] = 11;
		// The third copy of the same eleven-entry ThresholdLevel numbering. It is filled after the
		// second copy, in the same order.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$ = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.LOW.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.MEDIUM.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.HIGH.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH.ordinal()] = 4;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH2.ordinal()] = 5;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH3.ordinal()] = 6;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH4.ordinal()] = 7;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH5.ordinal()] = 8;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH6.ordinal()] = 9;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH7.ordinal()] = 10;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH8.ordinal()] = 11;
		// Fills the LivenessMode table. MEDIUM gets 1 and NONE gets 4, so a reader that tests
		// number order is testing this table's order, not the enum's.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.MEDIUM.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.LOW.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.VERY_LOW.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$c[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.LivenessMode.NONE.ordinal()] = 4;
		// Numbers seven BioCaptureMode constants from 1 to 7. Any BioCaptureMode constant not
		// written here, for example one added to the enum later, reads back as 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode = new int[BioCaptureMode.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.FINGERPRINT_LEFT_HAND.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.FINGERPRINT_RIGHT_HAND.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.FOUR_FINGERS.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.ONE_FINGER.ordinal()] = 4;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.FINGERPRINT_RIGHT_HAND_AUTHENTICATION.ordinal()] = 5;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.FINGERPRINT_LEFT_HAND_AUTHENTICATION.ordinal()] = 6;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$BioCaptureMode[BioCaptureMode.AUTHENTICATION.ordinal()] = 7;
		// The array length is taken from LogLevel.values().length, so a LogLevel constant added
		// beyond the four listed still gets a slot, and that slot holds 0.
		$SwitchMap$platform$core$common$util$log$Logger$Level = new int[sdk.log.LogLevel.values().length];
		$SwitchMap$platform$core$common$util$log$Logger$Level[sdk.log.LogLevel.DEBUG.ordinal()] = 1;
		$SwitchMap$platform$core$common$util$log$Logger$Level[sdk.log.LogLevel.INFO.ordinal()] = 2;
		$SwitchMap$platform$core$common$util$log$Logger$Level[sdk.log.LogLevel.WARNING.ordinal()] = 3;
		$SwitchMap$platform$core$common$util$log$Logger$Level[sdk.log.LogLevel.ERROR.ordinal()] = 4;
		// The first DocumentCaptureMode numbering. READ_MRZ is 1, READ_MRZ_DOCUMENT_IMAGE_MEDIUM
		// is 2, the capture-image modes are 4 to 9 and the three QR modes are 10 to 12.
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode = new int[DocumentCaptureMode.values().length];
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.READ_MRZ.ordinal()] = 1;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM.ordinal()] = 2;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM.ordinal()] = 3;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1.ordinal()] = 4;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1.ordinal()] = 5;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID.ordinal()] = 6;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4.ordinal()] = 7;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID.ordinal()] = 8;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4.ordinal()] = 9;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.QR_CODE.ordinal()] = 10;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.QR_CODE_PDF_417.ordinal()] = 11;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode[DocumentCaptureMode.QR_CODE_PDF_417_STILL.ordinal()] = 12;
		// Matches the previous table except for two entries. Here
		// READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM is 2 and READ_MRZ_DOCUMENT_IMAGE_MEDIUM is 3, the
		// reverse of the first table. A caller that reads the wrong table would therefore mix up
		// those two modes.
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$ = new int[DocumentCaptureMode.values().length];
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.READ_MRZ.ordinal()] = 1;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM.ordinal()] = 2;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM.ordinal()] = 3;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1.ordinal()] = 4;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1.ordinal()] = 5;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID.ordinal()] = 6;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4.ordinal()] = 7;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID.ordinal()] = 8;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4.ordinal()] = 9;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.QR_CODE.ordinal()] = 10;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.QR_CODE_PDF_417.ordinal()] = 11;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$[DocumentCaptureMode.QR_CODE_PDF_417_STILL.ordinal()] = 12;
		// The third numbering starts with READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM as 1, then
		// READ_MRZ_DOCUMENT_IMAGE_MEDIUM as 2 and READ_MRZ as 3. The QR modes get 4 to 6, and the
		// six capture-image modes get 7 to 12 in the same relative order as in the other two
		// tables.
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$ = new int[DocumentCaptureMode.values().length];
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM.ordinal()] = 1;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_MEDIUM.ordinal()] = 2;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.READ_MRZ.ordinal()] = 3;
		// The QR modes move ahead of the capture-image modes in this table. For example, QR_CODE
		// reads 4 here but 10 in the other two DocumentCaptureMode tables.
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.QR_CODE.ordinal()] = 4;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.QR_CODE_PDF_417.ordinal()] = 5;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.QR_CODE_PDF_417_STILL.ordinal()] = 6;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID1.ordinal()] = 7;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_BARCODE_VERY_LOW_ID1.ordinal()] = 8;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_ID.ordinal()] = 9;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_MRZ_MEDIUM_VERYLOW_A4.ordinal()] = 10;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_ID.ordinal()] = 11;
		$SwitchMap$com$dramevik$plugin$core$features$configuration$document$DocumentCaptureMode$$[DocumentCaptureMode.CAPTURE_DOCUMENT_IMAGE_VERY_LOW_A4.ordinal()] = 12;
		// Only three SubPreset constants get numbers, 1 to 3. Every other SubPreset constant reads
		// back as 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$SubPreset = new int[SubPreset.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$SubPreset[SubPreset.MSC_SUBPRESET_CHALLENGE_CR2D_HIGH.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$SubPreset[SubPreset.MSC_SUBPRESET_PASSIVE_LIVENESS_HIGH.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$SubPreset[SubPreset.MSC_SUBPRESET_LIVENESS_HIGH.ordinal()] = 3;
		// The fourth ThresholdLevel table, created last among them. Its numbers cover eight
		// constants, and LOW, MEDIUM and HIGH are never written, so they stay 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$ = new int[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH2.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH3.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH4.ordinal()] = 4;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH5.ordinal()] = 5;
		// VERY_HIGH6 is skipped at this point. VERY_HIGH7 gets 6 and VERY_HIGH8 gets 7, and
		// VERY_HIGH6 is written last with 8. So this table is not in the constants' name order,
		// unlike the other ThresholdLevel tables, where VERY_HIGH6 comes between VERY_HIGH5 and
		// VERY_HIGH7.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH7.ordinal()] = 6;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH8.ordinal()] = 7;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$l$b$$$[com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel.VERY_HIGH6.ordinal()] = 8;
		// The last table filled. It numbers four App constants from 1 to 4. Any other App constant
		// reads back as 0.
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App = new int[App.values().length];
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App[App.MSC_APP_FACE.ordinal()] = 1;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App[App.MSC_APP_FP.ordinal()] = 2;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App[App.MSC_APP_MRZ.ordinal()] = 3;
		$SwitchMap$com$morpho$mph_bio_sdk$android$sdk$msc$data$App[App.MSC_APP_DOC.ordinal()] = 4;
	}
}
