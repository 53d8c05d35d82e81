package app.biometric.sample.base;

import app.biometric.BiometricSample;

/**
 * Single biometric sample.
 */
public interface ImageSample extends BiometricSample {
	/**
	 * BaseSample returns null here for samples built with null bytes.
	 */
	byte[] getData();
}
