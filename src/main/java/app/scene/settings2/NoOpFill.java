/*
 * Singleton Kotlin Function1 that leaves a FingerSceneBuilder unchanged. SceneBuilder uses it so
 * its starting settings are exactly FingerSceneBuilder's defaults.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class NoOpFill extends Lambda implements Function1 {
    public static final NoOpFill INSTANCE = new NoOpFill();

    NoOpFill() {
        super(1);
    }

    public final void invoke(FingerSceneBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        invoke((FingerSceneBuilder)value);
        return Unit.INSTANCE;
    }
}
