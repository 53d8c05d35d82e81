package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Codes run from 0 to 2; unlike the other enums here, there is no reverse lookup map.
 */
public enum Cr2dMode {

    /** In this mode, CR2D random moves are executed. */
    MSC_FACE_CR2D_MODE_RANDOM(0),

    /** In this mode, CR2D path moves are executed. */
    MSC_FACE_CR2D_MODE_PATH(1),

    /** In this mode, CR2D target fixed moves are executed. */
    MSC_FACE_CR2D_MODE_TARGET_FIXED(2);

    public final int mscValue;

    Cr2dMode(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

}
