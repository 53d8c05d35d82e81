package app.biometric.sample;

import app.biometric.sample.base.ImageSample;

import java.io.Serializable;
import java.util.List;

/**
 * Vector of multiple {@link ImageSample}s.
 */
public interface SampleBatchSource extends Serializable {
	/**
	 * Every listed sample must serialize too, because this type is Serializable.
	 */
	List<ImageSample> getSamples();
}
