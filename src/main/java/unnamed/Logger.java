package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * The analytics hub's logger: records one event, or sends what was recorded and reports the
 * outcome to one of the two listeners. RemoteLoggerAdapter is the implementation.
 */
public interface Logger {
    void logEvent(String eventName, Object data);

    void dispatchWithCallbacks(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener);
}
