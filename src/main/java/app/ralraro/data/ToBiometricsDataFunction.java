/*
 * Singleton Kotlin function-reference object that forwards one ImageSample to
 * BiometricsConverter.toBiometricData. BiometricsConverter hands this singleton to ListMapper for
 * list conversion.
 */
package app.ralraro.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.biometric.sample.base.ImageSample;

public final class ToBiometricsDataFunction extends FunctionReferenceImpl implements Function1 {
    public static final ToBiometricsDataFunction INSTANCE
            = new ToBiometricsDataFunction();

    public ToBiometricsDataFunction() {
        // Arity 1, the owning class, the method name and the signature describe the referenced
        // function to Kotlin reflection and to toString.
        super(1, BiometricsConverter.class, "toBiometricData", "toBiometricData(Lcom/jalravik/mph_bio_sdk/android/sdk/morpholite/data/templates/IMorphoTemplate;)Lcom/dramevik/smartsdk/experimental/api/ralraro/BiometricsData;", 1);
    }

    public final BiometricsData invoke(ImageSample imageSample) {
        Intrinsics.checkNotNullParameter(imageSample, "p1");
        return BiometricsConverter.toBiometricData(imageSample);
    }

    @Override
    public Object invoke(Object imageSample) {
        // This generic bridge casts its argument, so a non-ImageSample throws ClassCastException,
        // while null passes the cast and fails the p1 check above.
        return invoke((ImageSample) imageSample);
    }
}
