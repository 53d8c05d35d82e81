/*
 * Lists three acquisition speed/quality trade-offs, each with an integer code running from 3 for
 * the slowest, highest-quality mode down to 1 for the fastest.
 */
package app.capture.config;

public enum AcquisitionMode {

    ACQUISITION_LOW_SPEED_HIGH_QUALITY(3),
    ACQUISITION_MEDIUM_SPEED_MEDIUM_QUALITY(2),
    ACQUISITION_HIGH_SPEED_LOW_QUALITY(1);

    public final int mscValue;

    AcquisitionMode(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getValue() {
        return mscValue;
    }
}
