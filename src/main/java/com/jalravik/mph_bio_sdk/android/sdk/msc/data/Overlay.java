/*
 * Switches overlays on or off with the codes 1 and 0, and maps each code back to its constant
 * name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum for msc overlays
 *
 */
public enum Overlay {

    /** Overlay off */
    OFF(0),
    /** Overlay on */
    ON(1);

    public final int mscValue;

    Overlay(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (Overlay e : values())
            int2enum.put(e.getMscValue(), e.name());
    }

    /**
     * getEnum(1) gives "ON" and getEnum(0) gives "OFF"; any other code gives null.
     */
    public static String getEnum(int number){
        return int2enum.get(number);
    }

}
