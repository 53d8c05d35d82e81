/*
 * Singleton Kotlin function-reference object that forwards one BiometricsData to
 * BiometricsConverter.toTemplate; BiometricsConverter's list-level field is built from it.
 */
package app.ralraro.data;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReferenceImpl;

import app.biometric.sample.base.ImageSample;

public final class ToTemplateFunction extends FunctionReferenceImpl implements Function1 {

    public static final ToTemplateFunction INSTANCE
            = new ToTemplateFunction();

    public ToTemplateFunction() {
        super(1, BiometricsConverter.class, "toTemplate", "toTemplate(Lcom/dramevik/smartsdk/experimental/api/ralraro/BiometricsData;)Lcom/jalravik/mph_bio_sdk/android/sdk/morpholite/data/templates/IMorphoTemplate;", 1);
    }

    public final ImageSample invoke(BiometricsData biometricsData) {
        Intrinsics.checkNotNullParameter(biometricsData, "p1");
        return BiometricsConverter.toTemplate(biometricsData);
    }

    @Override
    public Object invoke(Object biometricsData) {
        // This generic entry point casts its argument, so a value of another type throws
        // ClassCastException and null fails the p1 check.
        return invoke((BiometricsData) biometricsData);
    }
}
