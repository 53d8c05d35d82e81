/*
 * Singleton one-argument Kotlin function that only null-checks the CornerRadiusBuilder it gets and
 * changes nothing on it; the Object overload casts, delegates and returns Unit.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class CornerRadiusFill extends Lambda implements Function1 {
    public static final CornerRadiusFill INSTANCE = new CornerRadiusFill();

    CornerRadiusFill() {
        super(1);
    }

    public final void invoke(CornerRadiusBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        invoke((CornerRadiusBuilder) value);
        return Unit.INSTANCE;
    }
}
