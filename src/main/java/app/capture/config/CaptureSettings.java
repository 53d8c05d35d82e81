/*
 * Holds the plugin's capture configuration on top of the SDK base options: an enabled flag, an
 * acquisition mode and a document capture mode. DocumentCaptureConfig is satisfied through
 * getDocumentCaptureMode.
 */
package app.capture.config;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptionsBase;

import java.util.Objects;

/**
 * Capture and Acquisition options
 */
public class CaptureSettings extends CaptureOptionsBase implements DocumentCaptureConfig {

    /*
     * Acquisition plugin configuration
     * */
    public boolean enabled = false;
    public AcquisitionMode acquisitionMode;
    public DocumentCaptureMode documentCaptureMode = DocumentCaptureMode.READ_MRZ_DOCUMENT_IMAGE_STILL_MEDIUM;

    /**
     * A new instance starts disabled, with low-speed high-quality acquisition and the still medium
     * MRZ document mode.
     */
    public CaptureSettings() {
        super();
        // options initialization
        FeatureToggle featureToggle = FeatureToggle.ENABLE;
        SwitchState switchState = SwitchState.ENABLE;
        acquisitionMode = AcquisitionMode.ACQUISITION_LOW_SPEED_HIGH_QUALITY;
    }

    public AcquisitionMode getAcquisitionMode() {
        return acquisitionMode;
    }

    @Override
    public int hashCode() {
        // Adds the hashes of four settings, so their order does not matter and a null value adds
        // 0; a false enabled flag adds Boolean's 1237.
        int result = 0;
        result += Objects.hashCode(getDocumentCaptureMode());
        result += Objects.hashCode(isEnabled());
        result += Objects.hashCode(getAcquisitionMode());
        result += Objects.hashCode(getTimeout());
        return result;
    }

    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public DocumentCaptureMode getDocumentCaptureMode() {
        return documentCaptureMode;
    }
}
