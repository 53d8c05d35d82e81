/*
 * Focus codes: two command codes, 17 and 18, and focus-mode values 0 through 7. Values do not
 * follow declaration order, so use getValue, not ordinal().
 */
package morpho.urt.msc.mscengine;

enum FocusMode {
    MSC_CAMERA_SET_FOCUS_MODE(17),
    MSC_CAMERA_SET_RESOLUTION(18),
    MSC_CAMERA_FOCUS_MODE_UNDEFINED(0),
    MSC_CAMERA_FOCUS_MODE_AUTO(1),
    MSC_CAMERA_FOCUS_MODE_LOCKED(2),
    MSC_CAMERA_FOCUS_MODE_FP_UNKNOWN(3),
    MSC_CAMERA_FOCUS_MODE_FP_INDEX(4),
    MSC_CAMERA_FOCUS_MODE_FP_MIDDLE(5),
    MSC_CAMERA_FOCUS_MODE_FP_RING(6),
    MSC_CAMERA_FOCUS_MODE_FP_LITTLE(7);
    
    private final int value;

    int getValue() {
        return this.value;
    }

    private FocusMode(int value) {
        this.value = value;
    }
}
