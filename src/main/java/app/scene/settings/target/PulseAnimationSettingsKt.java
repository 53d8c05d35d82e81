/*
 * Rejects a null fill, runs it on a fresh builder and then builds, so fill's effects come first.
 */
package app.scene.settings.target;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class PulseAnimationSettingsKt {
    public static final PulseAnimationSettings buildPulseAnimationSettings(Function1<? super PulseAnimationSettingsBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        PulseAnimationSettingsBuilder builder = new PulseAnimationSettingsBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
