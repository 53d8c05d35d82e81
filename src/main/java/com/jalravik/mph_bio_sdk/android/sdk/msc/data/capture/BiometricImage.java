/*
 * Keeps a capture's raw pixels with their pixel format, width, height, row stride and resolution,
 * and the location and modality it inherits from BiometricRequest, and serves them through
 * RawImage. The ImageSource constructor reads each field from the source and hands them to the
 * full constructor. This class keeps and returns the same buffer array it was given, with no copy,
 * so changes to that array show in getBuffer and in later getEncoded results.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import app.image.convert.ImageConverter;
import sdk.image.ImageSource;
import sdk.image.PixelFormat;

/**
 * A captured image of one biometric location, with its quality and source.
 */
public class BiometricImage extends BiometricRequest implements RawImage {
    private final byte[] buffer;
    private final int stride;
    private final int width;
    private final int height;
    private final PixelFormat pixelFormat;
    private final float resolution;
    /**
     * Stays 0 until setQuality is called; nothing in this class computes it.
     */
    private int quality;
    /**
     * Stays UNKNOWN unless the capture code calls setSource, for example with CAMERA.
     */
    private CaptureSource source = CaptureSource.UNKNOWN;

    public BiometricImage(BiometricLocation location, BiometricModality modality, ImageSource image) {
        // The source's colour space becomes pixelFormat and its DPI becomes resolution, in the
        // order the full constructor expects.
        this(location, modality, image.getBuffer(), image.getStride(), image.getWidth(), image.getHeight(),
                image.getColorSpace(), image.getResolutionDpi());
    }

    public BiometricImage(BiometricLocation location, BiometricModality modality, byte[] buffer, int stride,
                          int width, int height, PixelFormat pixelFormat, float resolution) {
        super(location, modality);
        this.buffer = buffer;
        this.stride = stride;
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        this.resolution = resolution;
    }

    public int getQuality() {
        return quality;
    }

    public void setQuality(int quality) {
        this.quality = quality;
    }

    public CaptureSource getSource() {
        return source;
    }

    public void setSource(CaptureSource source) {
        this.source = source;
    }

    @Override
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    @Override
    public int getDepth() {
        // RawImage's depth is the row stride in bytes, not a bit depth, so rows may be wider than
        // width times bytes per pixel.
        return stride;
    }

    @Override
    public float getScale() {
        return resolution;
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    /**
     * A new JPEG at quality 100 on every call.
     */
    @Override
    public byte[] getEncoded() {
        return ImageConverter.encodeJpeg(pixelFormat, width, height, stride, resolution, buffer, 100);
    }

    /**
     * Width and height are kept as int and widened to long only because RawImage declares them so.
     */
    @Override
    public long getHeight() {
        return height;
    }

    @Override
    public long getWidth() {
        return width;
    }
}
