/*
 * Adapts a Kotlin no-argument function to the MSCCallback interface by running it whenever
 * Callback is called.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import morpho.urt.msc.models.MSCCallback;

public final class CallbackAdapter implements MSCCallback {
    public final Function0 action;

    public CallbackAdapter(Function0 action) {
       this.action = action;
    }

    @Override
    public final void Callback() {
        Object result = this.action.invoke();
        // The return value is discarded, but a null one throws.
        Intrinsics.checkNotNullExpressionValue(result, "invoke(...)");
    }
}
