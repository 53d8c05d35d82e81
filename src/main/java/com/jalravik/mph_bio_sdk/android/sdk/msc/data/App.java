/*
 * Names application types by integer codes, each a distinct single bit, and keeps a code-to-name
 * map built once at class load so getEnum can turn a code back into a constant name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum for app values
 *
 */
public enum App {

    /** Barcode application */
    MSC_APP_BARCODE(32),
    MSC_APP_CUSTOM(0x40000000),
    MSC_APP_FACE(2),
    MSC_APP_FP(4),
    MSC_APP_GAME(128),
    MSC_APP_INTERNAL(64),
    MSC_APP_IRIS(1),
    MSC_APP_LPR(8),
    MSC_APP_MRZ(16),
    MSC_APP_DOC(256);

    public final int mscValue;

    App(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }


    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (App e : values())
            int2enum.put(e.getMscValue(), e.name());
    }

    /**
     * Only exact codes match, so a combination of bits such as 3 (IRIS plus FACE) returns null.
     */
    public static String getEnum(int number){
        return int2enum.get(number);
    }

}
