/*
 * A key-value parameter with an int key and a non-null String value; MscEngineBridge.getParameter
 * builds it when StringParameter is the requested class.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class StringParameter extends KeyValuePair {
    public StringParameter(int i, String str) {
        super(i, str, (DefaultConstructorMarker) null);
        Intrinsics.checkNotNullParameter(str, "value");
    }
}
