/*
 * Adapts AnalyticsClient to the Logger interface: logEvent forwards to trackEvent and
 * dispatchWithCallbacks to sendWhenOnline. LicenseManager reads remoteLogger directly to
 * reconfigure the client.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import sdk.analytics.AnalyticsClient;

public final class RemoteLoggerAdapter implements Logger {
    public final AnalyticsClient remoteLogger;

    public RemoteLoggerAdapter(AnalyticsClient remoteLogger) {
        Intrinsics.checkNotNullParameter(remoteLogger, "remoteLogger");
        this.remoteLogger = remoteLogger;
    }

    @Override
    public void logEvent(String eventName, Object data) {
        Intrinsics.checkNotNullParameter(eventName, "eventName");
        // A null event name or null data is refused here, before anything reaches the client.
        Intrinsics.checkNotNullParameter(data, "data");
        remoteLogger.trackEvent(eventName, data);
    }

    @Override
    public void dispatchWithCallbacks(Function0<Unit> successListener, Function1<? super Throwable, Unit> failureListener) {
        Intrinsics.checkNotNullParameter(successListener, "successListener");
        Intrinsics.checkNotNullParameter(failureListener, "failureListener");
        // Both callbacks are handed over unchanged, and the client decides when each one runs.
        remoteLogger.sendWhenOnline(successListener, failureListener);
    }
}
