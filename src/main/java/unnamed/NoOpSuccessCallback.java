/*
 * Shared zero-argument success callback that does nothing; AnalyticsHub passes it together with
 * NoOpFailureCallback when it dispatches stored events.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class NoOpSuccessCallback extends Lambda<Unit> implements Function0<Unit> {
    public static final NoOpSuccessCallback INSTANCE = new NoOpSuccessCallback();

    public NoOpSuccessCallback() {
        super(0);
    }

    @Override
    public final Unit invoke() {
        // No operation
        return Unit.INSTANCE;
    }
}
