/*
 * Read-only capture options: a security level, a threshold level, a timeout in seconds, a 2D
 * configuration and a finger count. It also has two members marked deprecated, an illumination
 * listener and a legacy-mode flag.
 */
package app.face.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.CaptureOptions;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.Cr2dConfiguration;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.IlluminationListener;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.SecurityLevel;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness.ThresholdLevel;

public interface CaptureSettings extends CaptureOptions {
    SecurityLevel getCaptureType();

    @Deprecated
    IlluminationListener getLegacyType();

    int getTimeoutSeconds();

    @Deprecated
    boolean isLegacyMode();

    Cr2dConfiguration getOptions();

    int getFingerCount();

    ThresholdLevel getQuality();
}
