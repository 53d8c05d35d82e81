/*
 * Implements SdkTypes.Sink by pairing a request code with a callback that returns Unit. Both are
 * public final fields set in the constructor.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements SdkTypes.Sink {
    public final int requestCode;
    public final Function0<Unit> callback;

    public ActionCallback(int requestCode, Function0<Unit> callback) {
        this.requestCode = requestCode;
        this.callback = callback;
    }
}
