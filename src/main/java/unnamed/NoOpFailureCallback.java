/*
 * Shared failure callback that ignores the Throwable it is given; it casts the argument, so a
 * non-Throwable fails the cast and a null fails the not-null check.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class NoOpFailureCallback extends Lambda<Unit> implements Function1<Object, Unit> {
    public static final NoOpFailureCallback INSTANCE = new NoOpFailureCallback();

    public NoOpFailureCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(Object obj) {
        Throwable it = (Throwable) obj;
        Intrinsics.checkNotNullParameter(it, "it");
        return Unit.INSTANCE;
    }
}
