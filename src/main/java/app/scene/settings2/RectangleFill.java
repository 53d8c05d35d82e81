/*
 * Singleton Kotlin Function1 that only null-checks the RectangleBuilder it receives and changes
 * nothing on it, so FingerSceneBuilder's default rectangle carries RectangleBuilder's defaults.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class RectangleFill extends Lambda implements Function1 {
    public static final RectangleFill INSTANCE = new RectangleFill();

    RectangleFill() {
        super(1);
    }

    public final void invoke(RectangleBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        invoke((RectangleBuilder) value);
        return Unit.INSTANCE;
    }
}
