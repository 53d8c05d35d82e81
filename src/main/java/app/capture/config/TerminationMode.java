package app.capture.config;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureUtils;

/**
 * Used to set the termination mode
 */
public enum TerminationMode {

    NOMINAL(1),
    FORCE(3),
    TIMEOUT(2);
    /**
     * Keys are mscValue codes; declaration order differs from code order, which the map does not
     * depend on.
     */
    public static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        // fills int2enum from the constants; the helper returns the next index
        TerminationMode[] values = values();
        int i = 0;
        while (i < values.length) {
            TerminationMode value = values[i];
            i = CaptureUtils.putEnumName(value, int2enum, value.mscValue, i, 1);
        }
    }

    public final int mscValue;

    TerminationMode(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Returns null for any code that has no constant.
     */
    public static String getEnum(int v) {
        return int2enum.get(v);
    }

    private int getMscValue() {
        return mscValue;
    }
}
