package ui.settings;

import kotlin.t;
import w2.z.c.l;

import app.motion.Scale2D;

/**
 * Each function creates a fresh builder, lets fill configure it, then builds once. Fields that
 * fill leaves untouched keep the builder's defaults.
 */
public final class SettingsDslKt {
    public static final Scale2D scale(l<? super ScaleBuilder, t> fill) {
        w2.z.d.l.f(fill, "fill");
        ScaleBuilder builder = new ScaleBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    public static final GradientSettings gradient(l<? super GradientBuilder, t> fill) {
        w2.z.d.l.f(fill, "fill");
        GradientBuilder builder = new GradientBuilder();
        fill.invoke(builder);
        return builder.build();
    }

    public static final TappingFeedback tappingFeedback(l<? super TappingFeedbackBuilder, t> fill) {
        w2.z.d.l.f(fill, "fill");
        TappingFeedbackBuilder builder = new TappingFeedbackBuilder();
        fill.invoke(builder);
        return builder.build();
    }
}
