package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import unnamed.ImageDecoder;

/**
 * The engine's extra data of a capture, with the decoder that reads it.
 */
public class CaptureMetadata {
    private final byte[] data;
    private final ImageDecoder decoder;

    public CaptureMetadata(byte[] data, ImageDecoder decoder) {
        this.data = data;
        this.decoder = decoder;
    }
}
