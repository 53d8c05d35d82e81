package app.biometric.sample.base;

/**
 * {@link ImageSample} source
 */
public enum SampleSourceType {
	CAMERA,
	ID_DOCUMENT,
	/**
	 * Set by the BaseSample constructor until setSource is called.
	 */
	UNKNOWN
}
