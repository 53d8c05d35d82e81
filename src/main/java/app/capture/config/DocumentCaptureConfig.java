package app.capture.config;

import com.dramevik.plugin.core.features.configuration.document.DocumentCaptureMode;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;

/**
 * The facade for the document capturing and configurations
 */
public interface DocumentCaptureConfig extends CaptureOptions {
    /**
     * @return document capture mode
     */
    DocumentCaptureMode getDocumentCaptureMode();
}
