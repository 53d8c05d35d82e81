package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import unnamed.ImageDecoder;

/**
 * The engine's particular information that comes with a face image, and the decoder to read it
 * with.
 */
public class CaptureMetadata {

    private final byte[] data;
    private final ImageDecoder decoder;

    public CaptureMetadata(byte[] data, ImageDecoder decoder) {
        this.data = data;
        this.decoder = decoder;
    }

    public byte[] getData() {
        return data;
    }

    public ImageDecoder getDecoder() {
        return decoder;
    }
}
