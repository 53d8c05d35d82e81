/*
 * Integer IDs for custom engine parameters such as mode, external authentication, record path and
 * FPS; getValue returns the ID.
 */
package morpho.urt.msc.mscengine;

enum CustomParam {
    MSC_CUSTOM_MODE(134258689),
    MSC_CUSTOM_MODE_STRING(134258690),
    MSC_CUSTOM_EXTERNALAUTHENT(134258691),
    MSC_CUSTOM_EXTERNALAUTHENTCMD(134258692),
    MSC_CUSTOM_RECPATH(134258693),
    MSC_CUSTOM_FPS(134258694);
    
    private final int value;

    int getValue() {
        return this.value;
    }

    private CustomParam(int value) {
        this.value = value;
    }
}
