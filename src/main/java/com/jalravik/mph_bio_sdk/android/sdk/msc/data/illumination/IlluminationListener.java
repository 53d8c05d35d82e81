package com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination;

/**
 * Told when the engine has the face illumination ready.
 */
public interface IlluminationListener {
    void onIlluminationPrepared();
}
