/*
 * Enable/disable switch coded 0 and 1. A static code-to-string map, filled at class load, backs
 * getEnum.
 */
package app.capture.config;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureUtils;

public enum SwitchState {
    DISABLE(0),
    ENABLE(1);
    public static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        // fills int2enum from the constants; the helper returns the next index
        SwitchState[] values = values();
        int i = 0;
        while (i < values.length) {
            SwitchState value = values[i];
            i = CaptureUtils.putEnumName(value, int2enum, value.getMscValue(), i, 1);
        }
    }

    public final int mscValue;

    SwitchState(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Yields null for any integer that has no entry in int2enum, so callers should check before
     * use.
     */
    public static String getEnum(int v) {
        return int2enum.get(v);
    }

    public int getMscValue() {
        return mscValue;
    }
}
