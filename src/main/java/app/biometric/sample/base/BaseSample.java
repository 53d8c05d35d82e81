/*
 * Concrete sample that adds a byte payload, a random per-instance identity, an optional group
 * identity and a capture source to the SDK request's location and modality. The iris, MoC and PK
 * sample classes build on this constructor and add their own format fields.
 */
package app.biometric.sample.base;

import androidx.annotation.NonNull;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.BiometricRequest;

import java.util.UUID;

import org.jetbrains.annotations.NotNull;

import unnamed.CaptureUtils;

/**
 * Default biometric sample implementation.
 */
public class BaseSample extends BiometricRequest implements ImageSample {

	/**
	 * Null until setGroupUuid is called, because the constructor never assigns it.
	 */
	public UUID groupUuid;
	public UUID uuid;
	public byte[] data;
	public SampleSourceType source;

	public BaseSample(@NotNull final BiometricLocation location, @NotNull final BiometricModality modality,
				final byte[] bytes) {
		super(location, modality);
		setData(bytes);
		// Each construction draws a fresh random UUID, so separately built samples differ unless
		// setUuid assigns the same value.
		uuid = UUID.randomUUID();
		source = SampleSourceType.UNKNOWN;
	}

	@NonNull
	public static BaseSample createEmpty() {
		return new BaseSample(BiometricLocation.UNKNOWN, BiometricModality.UNKNOWN, null);
	}

	@Override
	public byte[] getData() {
		return data;
	}

	public SampleSourceType getSource() {
		return source;
	}

	public UUID getGroupUuid() {
		return groupUuid;
	}

	public void setData(final byte[] b) {
		// The array is kept by reference, so later changes the caller makes to it show through
		// getData.
		data = b;
	}

	public void setSource(@NotNull final SampleSourceType t) {
		source = t;
	}

	public void setUuid(@NotNull final UUID id) {
		uuid = id;
	}

	public void setGroupUuid(@NotNull final UUID id) {
		groupUuid = id;
	}

	@NotNull
	@Override
	public String toString() {
		// For createEmpty() the result reads "UNKNOWN, UNKNOWN", with the modality name first and
		// the location second.
		final StringBuilder buf = CaptureUtils.builder("");
		buf.append(getModality().name())
		   .append(", ").append(getLocation().name());
		return buf.toString();
	}

	public UUID getUuid() {
		return uuid;
	}
}
