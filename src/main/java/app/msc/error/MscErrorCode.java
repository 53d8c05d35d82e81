/*
 * Names the integer error codes of the MSC layer and keeps a static map from each code to a
 * string. The map is filled once when the enum class loads. getEnum looks codes up there, and
 * getMscValue exposes a constant's own code.
 */
package app.msc.error;

import java.util.HashMap;
import java.util.Map;

import unnamed.CaptureUtils;

public enum MscErrorCode {

    MSC_ERR_PARAMETERS(-1),
    MSC_ERR_PARAMETER_UNKNOWN(-2),
    MSC_ERR_MEMALLOC(-3),
    MSC_ERR_INIT(-4),
    MSC_ERR_GRAPH_INITIALISATION_FAILED(-5),
    MSC_ERR_PARAMETER_NOT_FOUND(-6),
    MSC_ERR_PARAMETER_SIZE(-7),
    MSC_ERR_TYPE_MISMATCH(-8),
    MSC_ERR_INVALID_HANDLE(-9),
    MSC_ERR_LICENSE(-10),
    MSC_ERR_APPLINOTAVAILABLE(-11),
    MSC_ERR_PROFILENOTAVAILABLE(-12),

    /**
     * Codes from -1000 downward form a separate group from the small negative MSC_ERR codes. The
     * declaration order does not follow numeric order, which the code-keyed map ignores.
     */
    NOT_EXECUTED(-1000),
    LIBS_NOT_FOUND(-1001),
    NO_CONTEXT_SET(-1002),

    MSC_ERR_SUBPROFILENOTAVAILABLE(
            -13),
    MSC_ERR_UNKNOWN(-14),
    MSC_ERR_INVALID_OPERATION(-15),
    MSC_ERR_INCOMPATIBLE_API_VERSION(
            -16),

    MSC_ERR_PARAMETER_WRONG_TYPE(-18),
    MSC_ERR_PARAMETER_NOT_SET(-19),

    /** unknown error */
    UNKNOWN(-2000);

    public static final Map<Integer, String> int2enum = new HashMap<>();

    static {
        // fills int2enum from the constants; the helper returns the next index
        MscErrorCode[] values = values();
        int i = 0;
        while (i < values.length) {
            MscErrorCode value = values[i];
            i = CaptureUtils.putEnumName(value, int2enum, value.getMscValue(), i, 1);
        }
    }

    public final int mscValue;


    MscErrorCode(int mscValue) {
        this.mscValue = mscValue;
    }

    /**
     * Returns null for any code with no entry in int2enum, so a raw value from the native side
     * needs a null check before it is used.
     */
    public static String getEnum(int v) {
        return int2enum.get(v);
    }

    public int getMscValue() {
        return mscValue;
    }
}
