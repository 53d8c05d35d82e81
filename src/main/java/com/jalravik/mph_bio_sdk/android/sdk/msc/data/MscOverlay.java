/*
 * Names overlay types by hexadecimal integer codes and builds a map from each code to its constant
 * name at class load.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 * Enum for MSC overlays
 *
 */
public enum MscOverlay {

    MSC_OVERLAY_EYES(0x30603),
    MSC_OVERLAY_FACE(0x30604),
    MSC_OVERLAY_FP(0x30607),
    MSC_OVERLAY_MRZ(0x30605),
    MSC_OVERLAY_DOC(0x30606),;

    public final int mscValue;

    MscOverlay(int mscValue) {
        this.mscValue = mscValue;
    }

    public int getMscValue() {
        return mscValue;
    }

    /**
     * Keys are the Integer codes; for example, 0x30604 maps to "MSC_OVERLAY_FACE".
     */
    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (MscOverlay e : values())
            int2enum.put(e.getMscValue(), e.name());
    }

    public static String getEnum(String number){
        return int2enum.get(number);
    }

}
