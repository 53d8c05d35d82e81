/*
 * Three DSL entry points that share one pattern. Each creates a fresh builder with its defaults,
 * runs the caller's lambda on it and returns what build produces. Because every call makes a new
 * builder, nothing set in one call carries over into the next.
 */
package ui.settings;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.motion.Scale2D;

public final class SettingsDslKt {
    public static final Scale2D scale(Function1<? super ScaleBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        ScaleBuilder builder = new ScaleBuilder();
        // fill runs before build, so its setter calls decide the result; an empty lambda returns
        // scale 1.0 on both axes.
        fill.invoke(builder);
        return builder.build();
    }

    public static final GradientSettings gradient(Function1<? super GradientBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        GradientBuilder builder = new GradientBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    public static final TappingFeedback tappingFeedback(Function1<? super TappingFeedbackBuilder, Unit> fill) {
        Intrinsics.checkNotNullParameter(fill, "fill");
        TappingFeedbackBuilder builder = new TappingFeedbackBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
