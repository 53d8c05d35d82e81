/*
 * Small helpers: one stores an enum's name in a map, the other starts a StringBuilder with given
 * text.
 */
package unnamed;

import java.util.Map;

public class CaptureUtils {
    /**
     * Stores anEnum.name() under key; the returned sum uses only message and exception_code.
     */
    public static int putEnumName(Enum anEnum, Map map, Object key, int message, int exception_code) {
        map.put(key, anEnum.name());
        return message + exception_code;
    }

    public static StringBuilder builder(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
