/*
 * BaseSample holding a PK template format and a PkSettings object. Both start with defaults,
 * PKLITE and a fresh RectHolder, and setters can replace them.
 */
package app.biometric.sample.pk;

import androidx.annotation.NonNull;

import app.biometric.sample.base.BaseSample;
import app.biometric.sample.base.ImageSample;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import org.jetbrains.annotations.NotNull;

import unnamed.RectHolder;

/**
 * {@link ImageSample} with a PK template format.
 */
public class PkSampleData extends BaseSample implements ImageSample {

	public PkFormat format;
	/**
	 * Each instance gets its own settings object at construction, so samples do not share default
	 * settings.
	 */
	public PkSettings settings = new RectHolder();

	public PkSampleData(@NotNull final BiometricLocation location, @NotNull final BiometricModality modality, final byte[] b) {
		super(location, modality, b);
		format = PkFormat.PKLITE;
	}

	@NonNull
	public static PkSampleData createDefault() {
		return new PkSampleData(BiometricLocation.UNKNOWN, BiometricModality.UNKNOWN, null);
	}

	public void setSettings(@NotNull final PkSettings s) {
		// Kept by reference, so later changes the caller makes to the object affect this sample.
		settings = s;
	}

	public void setFormat(@NotNull final PkFormat f) {
		format = f;
	}

	public PkSettings getSettings() {
		return settings;
	}

	public PkFormat getFormat() {
		return format;
	}
}
