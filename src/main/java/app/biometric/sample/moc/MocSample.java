/*
 * BaseSample that carries a MoC format, MOC by default, and a mutable list of untyped extras that
 * callers fill through getExtras.
 */
package app.biometric.sample.moc;

import androidx.annotation.NonNull;

import app.biometric.sample.base.BaseSample;
import app.biometric.sample.base.ImageSample;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * {@link BaseSample} with a MoC format.
 */
public class MocSample extends BaseSample implements ImageSample {

	public MocFormat format;
	public ArrayList<Object> extras = null;

	public MocSample(@NotNull final BiometricLocation location, @NotNull final BiometricModality modality,
				final byte[] b) {
		super(location, modality, b);
		// Field initializers run before this body, so the null from the declaration is replaced
		// and extras is non-null after construction.
		extras = new ArrayList<>();
		format = MocFormat.MOC;
	}

	@NonNull
	public static MocSample createDefault() {
		return new MocSample(BiometricLocation.UNKNOWN, BiometricModality.UNKNOWN, null);
	}

	public void setFormat(@NotNull final MocFormat f) {
		format = f;
	}

	public List<Object> getExtras() {
		// Returns the live list, not a copy, so additions made by callers change this sample.
		return extras;
	}

	public MocFormat getFormat() {
		return format;
	}
}
