/*
 * Integer engine parameter IDs for eye X, eye Y and eye data.
 */
package morpho.urt.msc.mscengine;

enum EyeParam {
    MSC_EYE_X(134221828),
    MSC_EYE_Y(134221829),
    MSC_EYE(134221830);
    
    private final int value;

    int getValue() {
        return this.value;
    }

    private EyeParam(int value) {
        this.value = value;
    }
}
