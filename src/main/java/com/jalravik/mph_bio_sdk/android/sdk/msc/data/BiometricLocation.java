package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

import biometric.type.BiometricSubtype;

/**
 * Maps between BiometricSubtype values, MSC location codes and these constants.
 */
public enum BiometricLocation {

    /** Face location */
    FACE_FRONTAL(BiometricSubtype.FACE_FRONTAL),
    /** FR right index location*/
    FINGER_RIGHT_INDEX(BiometricSubtype.FINGER_RIGHT_INDEX),
    /** FR right middle location */
    FINGER_RIGHT_MIDDLE(BiometricSubtype.FINGER_RIGHT_MIDDLE),
    /** FR right ring location*/
    FINGER_RIGHT_RING(BiometricSubtype.FINGER_RIGHT_RING),
    /** FR right little location */
    FINGER_RIGHT_LITTLE(BiometricSubtype.FINGER_RIGHT_LITTLE),
    /** FR right thumb location*/
    FINGER_RIGHT_THUMB(BiometricSubtype.FINGER_RIGHT_THUMB),
    /** FR four fingers of the right hand location */
    FINGER_RIGHT_FOUR(BiometricSubtype.FINGER_RIGHT_FOUR),
    /** FR left index location*/
    FINGER_LEFT_INDEX(BiometricSubtype.FINGER_LEFT_INDEX),
    /** FR left middle location */
    FINGER_LEFT_MIDDLE(BiometricSubtype.FINGER_LEFT_MIDDLE),
    /** FR left ring location*/
    FINGER_LEFT_RING(BiometricSubtype.FINGER_LEFT_RING),
    /** FR left little location */
    FINGER_LEFT_LITTLE(BiometricSubtype.FINGER_LEFT_LITTLE),
    /** FR left thumb location*/
    FINGER_LEFT_THUMB(BiometricSubtype.FINGER_LEFT_THUMB),
    /** FR four fingers of the left hand location */
    FINGER_LEFT_FOUR(BiometricSubtype.FINGER_LEFT_FOUR),
    /** FR unknown location*/
    FINGER_UNKNOWN(BiometricSubtype.FINGER_UNKNOWN),
    /**FR hand of the left location*/
    HAND_LEFT(BiometricSubtype.HAND_LEFT),
    /**FR hand of the right location */
    HAND_RIGHT(BiometricSubtype.HAND_RIGHT),
    /**FR unknown hand location*/
    HAND_UNKNOWN(BiometricSubtype.HAND_UNKNOWN),
    /** Unknown location */
    UNKNOWN(null);

    public final BiometricSubtype biometricValue;

    BiometricLocation(BiometricSubtype biometricValue) {
        this.biometricValue = biometricValue;
    }

    public BiometricSubtype getBiometricValue() {
        return biometricValue;
    }

    /**
     * UNKNOWN adds a null key, which HashMap accepts, so getEnum(null) returns UNKNOWN.
     */
    public static final Map<BiometricSubtype, String> enum2enum = new HashMap<>();
    static {
        for (BiometricLocation e : values())
            enum2enum.put(e.getBiometricValue(), e.name());
    }

    /**
     * Returns a BiometricLocation instance from an MSC location code.
     *
     * @param location The MSC location code.
     * @return Return the instance of the object that matches the code, or throws an exception.
     */
    public static BiometricLocation getBiometricLocationFromMSC(int location){

        // Only the twelve codes below are accepted and any other throws IllegalArgumentException;
        // the thumbs, the four-finger entries, FINGER_UNKNOWN and UNKNOWN have no code here.
        switch (location) {
            case 8193:
                return FACE_FRONTAL;
            case 20482:
                return FINGER_RIGHT_INDEX ;
            case 20483:
                return FINGER_RIGHT_MIDDLE ;
            case 20484:
                return FINGER_RIGHT_RING ;
            case 20485:
                return FINGER_RIGHT_LITTLE ;
            case 20487:
                return FINGER_LEFT_INDEX ;
            case 20488:
                return FINGER_LEFT_MIDDLE ;
            case 20489:
                return FINGER_LEFT_RING ;
            case 20490:
                return FINGER_LEFT_LITTLE ;
            case 32770:
                return HAND_LEFT ;
            case 32769:
                return HAND_RIGHT ;
            case 32768:
                return HAND_UNKNOWN ;
            default:
                throw new IllegalArgumentException("Biometric location not valid: " + location);
        }
    }


    /**
     * A subtype with no constant yields a null name, and valueOf then throws NullPointerException.
     */
    public static BiometricLocation getEnum(BiometricSubtype location) {
        return BiometricLocation.valueOf(enum2enum.get(location));
    }

    /**
     * Inverse of getBiometricLocationFromMSC; both switches must list the same pairs so codes
     * round-trip, e.g. 20482 and FINGER_RIGHT_INDEX. A null location throws NullPointerException
     * at the switch.
     */
    public static int getMSCBiometricLocation(BiometricLocation location){

        switch (location){

            case FACE_FRONTAL:
                return 8193;
            case FINGER_RIGHT_INDEX:
                return 20482 ;
            case FINGER_RIGHT_MIDDLE:
                return 20483 ;
            case FINGER_RIGHT_RING:
                return 20484 ;
            case FINGER_RIGHT_LITTLE:
                return 20485 ;
            case FINGER_LEFT_INDEX:
                return 20487 ;
            case FINGER_LEFT_MIDDLE:
                return 20488 ;
            case FINGER_LEFT_RING:
                return 20489 ;
            case FINGER_LEFT_LITTLE:
                return 20490 ;
            case HAND_LEFT:
                return 32770 ;
            case HAND_RIGHT:
                return 32769 ;
            case HAND_UNKNOWN:
                return 32768 ;
            default:
                throw new IllegalArgumentException("Biometric location not valid: " + location);
        }
    }

}
