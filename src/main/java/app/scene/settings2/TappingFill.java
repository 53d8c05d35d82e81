/*
 * Singleton Kotlin Function1 whose Object invoke casts its argument to TappingFeedbackBuilder,
 * passes it to applyTo, which only null-checks it, and returns Unit. FingerSceneBuilder uses it
 * for its default tapping feedback.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.settings.TappingFeedbackBuilder;

final class TappingFill extends Lambda implements Function1 {
    public static final TappingFill INSTANCE = new TappingFill();

    TappingFill() {
        super(1);
    }

    public final void applyTo(TappingFeedbackBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        applyTo((TappingFeedbackBuilder) value);
        return Unit.INSTANCE;
    }
}
