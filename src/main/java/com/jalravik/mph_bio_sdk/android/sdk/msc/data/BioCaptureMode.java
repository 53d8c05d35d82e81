package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

/**
 * Enum for bio capture mode values
 *
 */
public enum BioCaptureMode {

    /**
     *     FINGERPRINT_RIGHT_HAND
     *     Deprecated ! For future usage of FOUR_FINGERS, ONE_FINGER, AUTHENTICATION
     */
    @Deprecated
    FINGERPRINT_RIGHT_HAND,

    /**
     *     FINGERPRINT_LEFT_HAND
     *     Deprecated ! For future usage of FOUR_FINGERS, ONE_FINGER, AUTHENTICATION
     */
    @Deprecated
    FINGERPRINT_LEFT_HAND,

    /**
     *     FINGERPRINT_RIGHT_HAND_AUTHENTICATION
     *     Deprecated ! For future usage of FOUR_FINGERS, ONE_FINGER, AUTHENTICATION
     */
    @Deprecated
    FINGERPRINT_RIGHT_HAND_AUTHENTICATION,

    /**
     *     FINGERPRINT_LEFT_HAND_AUTHENTICATION
     *     Deprecated ! For future usage of FOUR_FINGERS, ONE_FINGER, AUTHENTICATION
     */
    @Deprecated
    FINGERPRINT_LEFT_HAND_AUTHENTICATION,

    /** Four fingers mode */
    FOUR_FINGERS,

    /**
     * One finger mode
     * */
    ONE_FINGER,

    /**
     * Mode for classic authentication capture
     */
    AUTHENTICATION,
}
