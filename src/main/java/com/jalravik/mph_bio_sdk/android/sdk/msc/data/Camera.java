/*
 * Pairs the front and rear cameras with integer codes and maps each code back to its constant
 * name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum for cameras
 *
 */
public enum Camera {

    /** Rear camera */
    REAR(2),
    /** Front camera */
    FRONT(1);

    public final int mscValue;

    Camera(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (Camera e : values())
            int2enum.put(e.getMscValue(), e.name());
    }

    /**
     * Example: getEnum(2) returns "REAR"; any code other than 1 or 2 returns null.
     */
    public static String getEnum(int number){
        return int2enum.get(number);
    }
}
