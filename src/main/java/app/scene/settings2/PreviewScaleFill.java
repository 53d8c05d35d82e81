/*
 * Singleton Kotlin Function1 that only null-checks the ScaleBuilder it receives and changes
 * nothing on it. FingerSceneBuilder passes it to SettingsDslKt.scale for its default preview
 * scale.
 */
package app.scene.settings2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ui.settings.ScaleBuilder;

final class PreviewScaleFill extends Lambda implements Function1 {
    public static final PreviewScaleFill INSTANCE = new PreviewScaleFill();

    PreviewScaleFill() {
        super(1);
    }

    public final void invoke(ScaleBuilder receiver) {
        Intrinsics.checkParameterIsNotNull(receiver, "$receiver");
    }

    @Override
    public Object invoke(Object value) {
        invoke((ScaleBuilder) value);
        return Unit.INSTANCE;
    }
}
