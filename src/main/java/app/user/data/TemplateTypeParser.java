/*
 * Wraps BiometricType.valueOf as a one-argument function object for the type column. The value it
 * returns decides which sample class readTemplate builds and which enum parses the format column.
 */
package app.user.data;

import app.user.data.model.BiometricType;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class TemplateTypeParser extends FunctionReferenceImpl implements Function1 {
    public static final TemplateTypeParser INSTANCE = new TemplateTypeParser();

    public TemplateTypeParser() {
        super(1, BiometricType.class, "valueOf",
                "valueOf(Ljava/lang/String;)Lcom/jalravik/mph_bio_sdk/android/sdk/content_provider/helper/TemplateType;",
                0);
    }

    public final BiometricType invoke(String p1) {
        return BiometricType.valueOf(p1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((String) p1);
    }
}
