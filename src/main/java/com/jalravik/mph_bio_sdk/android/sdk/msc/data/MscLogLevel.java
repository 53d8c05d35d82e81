/*
 * Ties log levels to integers, from 0 for DEBUG up to 3 for ERROR with -1 for DISABLE, and keeps a
 * map from each integer to its constant name.
 */
package com.jalravik.mph_bio_sdk.android.sdk.msc.data;

import java.util.HashMap;
import java.util.Map;

/**
 *     MSC log level
 *
 */
public enum MscLogLevel {

    /** Debug */
    DEBUG(0),
    /** Info */
    INFO(1),
    /** Warning */
    WARNING(2),
    /** Error */
    ERROR(3),
    /** Disable log */
    DISABLE(-1);

    public final int level;

    MscLogLevel(int level) {
        this.level = level;
    }

    public int getLevel() {
        return level;
    }

    public final static Map<Integer, String> int2enum = new HashMap<>();
    static {
        for (MscLogLevel e : values())
            int2enum.put(e.getLevel(), e.name());
    }

    /**
     * getEnum(-1) returns "DISABLE"; an integer outside -1 to 3 returns null.
     */
    public static String getEnum(int number){
        return int2enum.get(number);
    }

}
