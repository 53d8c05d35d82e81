package unnamed;

import app.platform.plugin.core.storage.init.InitStage;

// Maps InitStage ordinals to switch case indices
public final class InitStateOrdinalMap {
    /**
     * Sized by the InitStage count. Only INIT_BLOCK maps to 1, and every other stage stays 0.
     */
    public static final int[] INIT_STAGE_SWITCH_MAP = new int[InitStage.values().length];

    static {
        INIT_STAGE_SWITCH_MAP[InitStage.INIT_BLOCK.ordinal()] = 1;
    }
}
