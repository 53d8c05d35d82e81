/*
 * Two identical lookup tables from Result ordinal to case number: SUCCESS maps to 1, FAILURE to 2,
 * and any other constant stays 0.
 */
package unnamed;

import com.dramevik.smartsdk.analytics.Result;

public final class ResultSwitchMap {

    public static final int[] $SwitchMap$com$dramevik$smartsdk$analytics$Result = new int[Result.values().length];
    public static final int[] $SwitchMap$com$dramevik$smartsdk$analytics$Result$;

    static {
        $SwitchMap$com$dramevik$smartsdk$analytics$Result[Result.SUCCESS.ordinal()] = 1;
        $SwitchMap$com$dramevik$smartsdk$analytics$Result[Result.FAILURE.ordinal()] = 2;
        int[] iArr = new int[Result.values().length];
        iArr[Result.SUCCESS.ordinal()] = 1;
        iArr[Result.FAILURE.ordinal()] = 2;
        $SwitchMap$com$dramevik$smartsdk$analytics$Result$ = iArr;
    }
}
