/*
 * Wraps BiometricLocation.valueOf as a one-argument Kotlin function object, so
 * BiometricTemplateStore can pass the shared INSTANCE as the parser for the biometric_location
 * column.
 */
package app.user.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

public final class BiometricLocationParser extends FunctionReferenceImpl implements Function1 {
    public static final BiometricLocationParser INSTANCE = new BiometricLocationParser();

    public BiometricLocationParser() {
        // The arity, owner class, method name and signature are only reflection data for the
        // function reference; the call itself happens in invoke below.
        super(1, BiometricLocation.class, "valueOf",
                "valueOf(Ljava/lang/String;)Lcom/jalravik/mph_bio_sdk/android/sdk/msc/data/BiometricLocation;", 0);
    }

    public final BiometricLocation invoke(String p1) {
        return BiometricLocation.valueOf(p1);
    }

    @Override
    public Object invoke(Object p1) {
        // This is the untyped entry used through Function1; an argument that is not a String fails
        // the cast with ClassCastException.
        return invoke((String) p1);
    }
}
