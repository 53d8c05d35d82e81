/*
 * Names acquisition presets by codes in the 0x10001 to 0x10007 range and keeps a code-to-name map
 * filled once at class load.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum for msc acquisitions preset
 *
 */
public enum Preset {

    MSC_PRESET_AUTHENT(0x10003),
    MSC_PRESET_B600(0x10007),
    MSC_PRESET_CODE(0x10001),
    MSC_PRESET_CUSTOM(0x10006),
    MSC_PRESET_ENROLL(0x10005),
    MSC_PRESET_TRACK(0x10002),;

    public final int mscValue;

    Preset(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (Preset e : values())
            int2enum.put(e.getMscValue(), e.name());
    }

    /**
     * getEnum(0x10003) returns "MSC_PRESET_AUTHENT"; a code with no constant, such as 0x10004,
     * returns null.
     */
    public static String getEnum(int number){
        return int2enum.get(number);
    }
}
