package com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination;

/**
 * Told when the engine has sent the illumination colours: the app then hands a window to the
 * handler (FaceCaptureHandler.attachWindow2) to show them on.
 */
public interface IlluminationListener {
    void onIlluminationPrepared();
}
