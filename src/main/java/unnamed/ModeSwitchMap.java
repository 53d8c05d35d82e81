/*
 * Maps each LivenessStatus ordinal to a case number for switch statements: LIVE 1, FAKE 2,
 * NO_DECISION 3. Any other constant keeps the default 0.
 */
package unnamed;

import app.liveness.result.LivenessStatus;

// Ordinal lookup table for switches over LivenessResult
public final class ModeSwitchMap {
    /**
     * Sized from LivenessStatus.values(), so every ordinal is a valid index.
     */
    public static final int[] $SwitchMap$sdk$services$liveness$result$LivenessResult =
            new int[LivenessStatus.values().length];

    static {
        $SwitchMap$sdk$services$liveness$result$LivenessResult[LivenessStatus.LIVE.ordinal()] = 1;
        $SwitchMap$sdk$services$liveness$result$LivenessResult[LivenessStatus.FAKE.ordinal()] = 2;
        $SwitchMap$sdk$services$liveness$result$LivenessResult[LivenessStatus.NO_DECISION.ordinal()] = 3;
    }
}
