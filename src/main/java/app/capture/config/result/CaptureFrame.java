/*
 * Wraps one captured image buffer with its size, depth, pixel format, scale and ESF status. It
 * also carries a document location and a capture source that callers set after construction. The
 * getters serve the RawImage contract, and getEncoded builds a JPEG from those same fields on
 * demand. Equality and hashing rest on pixel format, location and source alone.
 */
package app.capture.config.result;

import com.dramevik.plugin.core.features.document.esf.ESFStatus;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.CaptureSource;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.capture.RawImage;

import java.util.ArrayList;

import app.capture.config.DocumentLocation;
import app.capture.config.FlareMode;
import app.capture.config.QualityLevel;
import app.capture.config.TerminationMode;
import app.image.convert.ImageConverter;
import sdk.image.PixelFormat;

/**
 * An implementation of {@link RawImage} that keeps an image and its detailed
 * information (e.g size, bytes, pixel format etc).
 */
public class CaptureFrame implements RawImage {
    /**
     * location and mode are not constructor parameters, so they stay UNKNOWN until a caller
     * assigns them.
     */
    public DocumentLocation location = DocumentLocation.UNKNOWN;
    public CaptureSource mode = CaptureSource.UNKNOWN;
    public ESFStatus esfStatus = ESFStatus.UNCHECKED;
    public PixelFormat pixelFormat;
    public float scale;
    public byte[] imageBytes;
    public long width;
    public long height;
    public int depth;

    /**
     * The byte array is kept by reference, not copied, so later writes to it show in the frame.
     * The int width and height widen to the long fields.
     */
    public CaptureFrame(byte[] bytes, int depth, int width, int height,
                        PixelFormat pixelFormat, float scale, ESFStatus esfStatus) {
        super();
        FlareMode flare = FlareMode.NONE;
        TerminationMode termination = TerminationMode.NOMINAL;
        QualityLevel quality = QualityLevel.VERY_LOW;
        this.imageBytes = bytes;
        this.depth = depth;
        this.width = width;
        this.height = height;
        this.pixelFormat = pixelFormat;
        this.scale = scale;
        this.esfStatus = esfStatus;
        new ArrayList<>();
    }

    @Override
    public PixelFormat getPixelFormat() {
        return pixelFormat;
    }

    @Override
    public int getDepth() {
        return depth;
    }

    @Override
    public float getScale() {
        return scale;
    }

    public ESFStatus getEsfStatus() {
        return esfStatus;
    }

    /**
     * Hands out the stored array itself, so a change made by the caller alters this frame's
     * pixels.
     */
    @Override
    public byte[] getBuffer() {
        return imageBytes;
    }

    /**
     * Encodes anew on every call from the current field values, so edits to the public fields
     * appear in the next result.
     */
    @Override
    public byte[] getEncoded() {
        return ImageConverter.encodeJpeg(this.getPixelFormat(), this.getWidth(), this.getHeight(),
                                         this.getDepth(), this.getScale(), this.getBuffer(), 100);
    }

    /**
     * Two frames with different bytes, sizes or ESF status still compare equal when pixel format,
     * location and mode match.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CaptureFrame)) {
            return false;
        }

        CaptureFrame that = (CaptureFrame) o;

        if (pixelFormat != that.pixelFormat) {
            return false;
        }
        if (location != that.location) {
            return false;
        }
        return mode == that.mode;
    }

    @Override
    public long getHeight() {
        return height;
    }

    @Override
    public long getWidth() {
        return width;
    }

    /**
     * Uses the same three fields as equals, combined with the multiplier 31. mode is dereferenced
     * without a null check, so a null mode throws here.
     */
    @Override
    public int hashCode() {
        int result = pixelFormat != null ? pixelFormat.hashCode() : 0;
        result = 31 * result + (location != null ? location.hashCode() : 0);
        result = 31 * result + mode.hashCode();
        return result;
    }
}
