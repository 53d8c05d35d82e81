package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import sdk.image.PixelFormat;

/**
 * An image as raw pixels: its format, size, row stride (depth), resolution (scale) and bytes.
 * getEncoded gives the same image as JPEG.
 */
public interface RawImage {
    PixelFormat getPixelFormat();

    int getDepth();

    float getScale();

    byte[] getBuffer();

    byte[] getEncoded();

    long getHeight();

    long getWidth();
}
