/*
 * Bridges Kotlin function listeners to Callback, so sendWhenOnline callers can pass one lambda for
 * success and one that takes the Throwable for failure; each method just invokes its function.
 */
package sdk.analytics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CallbackAdapter implements Callback {
    final Function0 successListener;
    final Function1 failureListener;

    CallbackAdapter(Function0 successListener, Function1 failureListener) {
        this.successListener = successListener;
        this.failureListener = failureListener;
    }

    @Override
    public void onError(final Throwable throwable) {
        this.failureListener.invoke(throwable);
    }

    @Override
    public void onSuccess() {
        this.successListener.invoke();
    }
}
