/*
 * Singleton Kotlin Function1 that only null-checks the GradientBuilder it receives and changes
 * nothing on it. FingerSceneBuilder passes it to SettingsDslKt.gradient for its default background
 * gradient.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.settings.GradientBuilder;

final class GradientFill extends Lambda implements Function1 {
    public static final GradientFill INSTANCE = new GradientFill();

    GradientFill() {
        super(1);
    }

    public final void invoke(GradientBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        invoke((GradientBuilder) value);
        return Unit.INSTANCE;
    }
}
