/*
 * Integer engine parameter IDs for the transfer, test-unit and record presets.
 */
package morpho.urt.msc.mscengine;

enum PresetParam {
    MSC_PRESET_TRANSFERT(134217729),
    MSC_PRESET_TESTUNIT(134217730),
    MSC_PRESET_RECORD(134217731);
    
    private final int value;

    int getValue() {
        return this.value;
    }

    private PresetParam(int value) {
        this.value = value;
    }
}
