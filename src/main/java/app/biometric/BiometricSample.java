/*
 * Contract for a serializable biometric sample tied to an SDK BiometricLocation, whose location
 * can be read and set and whose modality can only be set here.
 */
package app.biometric;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.io.Serializable;

/**
 * Single {@link BiometricLocation} biometric sample.
 */
public interface BiometricSample extends Serializable {
	BiometricLocation getLocation();

	void setLocation(final BiometricLocation location);

	void setModality(final BiometricModality modality);
}
