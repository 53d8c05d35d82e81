package unnamed;

import app.plugin.registry.PluginGroup;

// Maps InitStage ordinals to switch case indices
public final class InitStateOrdinalMap {
    /**
     * Sized by the InitStage count. Only INIT_BLOCK maps to 1, and every other stage stays 0.
     */
    public static final int[] INIT_STAGE_SWITCH_MAP = new int[PluginGroup.values().length];

    static {
        INIT_STAGE_SWITCH_MAP[PluginGroup.INIT_BLOCK.ordinal()] = 1;
    }
}
