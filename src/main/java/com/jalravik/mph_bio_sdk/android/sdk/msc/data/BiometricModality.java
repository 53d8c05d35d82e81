/*
 * Wraps the three BiometricModality2 values and maps them back to this enum by name through
 * enum2enum, which is filled once at class load.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

import biometric.type.BiometricModality2;

public enum BiometricModality {
    UNKNOWN(BiometricModality2.UNKNOWN),
    FACE(BiometricModality2.FACE),
    FRICTION_RIDGE(BiometricModality2.FRICTIONRIDGE);

    public final BiometricModality2 biometricModality;

    BiometricModality(BiometricModality2 biometricValue) {
        this.biometricModality = biometricValue;
    }

    public BiometricModality2 getBiometricModality() {
        return biometricModality;
    }

    public static final Map<BiometricModality2, String> enum2enum = new HashMap<>();
    static {
        for (BiometricModality e : values())
            enum2enum.put(e.getBiometricModality(), e.name());
    }

    /**
     * Converts through the stored name and valueOf; a BiometricModality2 with no entry yields a
     * null name, which valueOf rejects with a NullPointerException.
     */
    public static BiometricModality getEnum(BiometricModality2 location) {
        return BiometricModality.valueOf(enum2enum.get(location));
    }
}
