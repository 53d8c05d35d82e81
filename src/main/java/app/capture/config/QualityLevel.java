/*
 * Quality grades with integer codes, turned back into strings through a map built when the class
 * loads.
 */
package app.capture.config;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureUtils;

public enum QualityLevel {

    /**
     * VERY_LOW carries 4 while LOW to HIGH carry 1 to 3, so the codes do not rank quality and
     * comparing them numerically misleads.
     */
    VERY_LOW(4),
    LOW(1),
    MEDIUM(2),
    HIGH(3);
    public static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        // fills int2enum from the constants; the helper returns the next index
        QualityLevel[] values = values();
        int i = 0;
        while (i < values.length) {
            QualityLevel value = values[i];
            i = CaptureUtils.putEnumName(value, int2enum, value.mscValue, i, 1);
        }
    }

    public final int mscValue;

    QualityLevel(int value) {
        this.mscValue = value;
    }

    public static String getEnum(int v) {
        return int2enum.get(v);
    }

    private int getMscValue() {
        return mscValue;
    }
}
