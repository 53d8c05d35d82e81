/*
 * Iris sample built on BaseSample with no stored fields of its own.
 */
package app.biometric.sample.iris;

import androidx.annotation.NonNull;

import app.biometric.sample.base.BaseSample;
import app.biometric.sample.base.ImageSample;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import org.jetbrains.annotations.NotNull;

/**
 * Single iris sample.
 */
public class IrisSample extends BaseSample implements ImageSample {

	public IrisSample(@NotNull final BiometricLocation location, @NotNull final BiometricModality modality, final byte[] b) {
		super(location, modality, b);
		final IrisQuality quality = IrisQuality.GLOBAL;
		final IrisSampleType sampleType = IrisSampleType.UNKNOWN;
	}

	@NonNull
	public static IrisSample createDefault() {
		// Null data means getData() returns null until setData is called.
		return new IrisSample(BiometricLocation.UNKNOWN, BiometricModality.UNKNOWN, null);
	}

	// The sample type is not stored.
	public void setSampleType(@NotNull final IrisSampleType t) {
	}
}
