/*
 * Wraps SampleSourceType.valueOf as a one-argument function object that BiometricTemplateStore
 * uses through INSTANCE for the source column. A string that names no constant throws
 * IllegalArgumentException, and a null one throws NullPointerException.
 */
package app.user.data;

import app.biometric.sample.base.SampleSourceType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateSourceParser extends FunctionReferenceImpl implements Function1 {
    public static final TemplateSourceParser INSTANCE = new TemplateSourceParser();

    public TemplateSourceParser() {
        super(1, SampleSourceType.class, "valueOf",
                "valueOf(Ljava/lang/String;)Lcom/jalravik/mph_bio_sdk/android/sdk/morpholite/data/templates/TemplateSource;",
                0);
    }

    public final SampleSourceType invoke(String p1) {
        return SampleSourceType.valueOf(p1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((String) p1);
    }
}
