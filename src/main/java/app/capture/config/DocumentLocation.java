/*
 * Labels the document region a captured image covers, each with an integer location code. A static
 * map built at class load turns codes back into constants.
 */
package app.capture.config;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureUtils;

public enum DocumentLocation {
    DOC_MRZ(256),
    DOC_DATAPAGE(257),
    DOC_PHOTO(258),
    DOC_FULL(-123),
    DOC_REFLECT(259),
    UNKNOWN(0);
    public static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        // fills int2enum from the constants; the helper returns the next index
        DocumentLocation[] values = values();
        int i = 0;
        while (i < values.length) {
            DocumentLocation value = values[i];
            i = CaptureUtils.putEnumName(value, int2enum, value.locationValue, i, 1);
        }
    }

    public final int locationValue;

    DocumentLocation(int value) {
        this.locationValue = value;
    }

    /**
     * A code with no entry in int2enum passes null to valueOf, which throws NullPointerException.
     */
    public static DocumentLocation getEnum(int code) {
        return DocumentLocation.valueOf(int2enum.get(code));
    }

    private int getLocationValue() {
        return locationValue;
    }
}
