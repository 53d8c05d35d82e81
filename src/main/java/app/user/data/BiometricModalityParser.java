/*
 * Wraps BiometricModality.valueOf as a one-argument function object; BiometricTemplateStore passes
 * INSTANCE as the parser for the biometric_modality column of each template row.
 */
package app.user.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BiometricModalityParser extends FunctionReferenceImpl implements Function1 {
    public static final BiometricModalityParser INSTANCE = new BiometricModalityParser();

    public BiometricModalityParser() {
        super(1, BiometricModality.class, "valueOf",
                "valueOf(Ljava/lang/String;)Lcom/jalravik/mph_bio_sdk/android/sdk/msc/data/BiometricModality;", 0);
    }

    public final BiometricModality invoke(String p1) {
        // A string that names no constant makes valueOf throw IllegalArgumentException, and a null
        // one throws NullPointerException.
        return BiometricModality.valueOf(p1);
    }

    @Override
    public Object invoke(Object p1) {
        return invoke((String) p1);
    }
}
