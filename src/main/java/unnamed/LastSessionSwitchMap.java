/*
 * Lookup table from StoringType ordinal to a case number: LAST_SESSION_ONLY maps to 1, every other
 * constant stays 0.
 */
package unnamed;

import app.debug.settings.StoringType;

public final class LastSessionSwitchMap {

    public static final int[] $SwitchMap$app$sdk$settings$session$SessionScope;

    static {
        int[] iArr = new int[StoringType.values().length];
        iArr[StoringType.LAST_SESSION_ONLY.ordinal()] = 1;
        $SwitchMap$app$sdk$settings$session$SessionScope = iArr;
    }
}
