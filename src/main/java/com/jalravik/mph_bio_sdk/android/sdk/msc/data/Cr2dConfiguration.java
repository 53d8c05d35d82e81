package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * A set of CR2D settings: the challenge mode and its value (the target radius in path mode).
 */
public class Cr2dConfiguration {

    private final Cr2dMode mode;
    private final int value;

    public Cr2dConfiguration(Cr2dMode mode, int value) {
        this.mode = mode;
        this.value = value;
    }

    public Cr2dMode getMode() {
        return mode;
    }

    public int getValue() {
        return value;
    }
}
