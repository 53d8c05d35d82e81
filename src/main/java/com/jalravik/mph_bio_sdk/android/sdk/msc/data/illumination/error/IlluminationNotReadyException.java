package com.jalravik.mph_bio_sdk.android.sdk.msc.data.illumination.error;

/**
 * Thrown when a window is handed over for illumination before the engine has prepared the colours.
 */
public class IlluminationNotReadyException extends Exception {

    public IlluminationNotReadyException() {
        super("Illumination is not ready");
    }
}
