/*
 * LED modes with their mode IDs; LED_OFF carries 3, not 0.
 */
package morpho.urt.msc.mscengine;

enum LedMode {
    LED_OFF(3),
    LED_ON_TORCH(1),
    LED_ON_IR(2);
    
    int modeId;

    public int getModeId() {
        return this.modeId;
    }

    private LedMode(int modeId) {
        this.modeId = modeId;
    }
}
