package app.ralraro.data;

import w2.z.c.l;
import reflect.j;

import app.biometric.sample.base.ImageSample;

/**
 * Function-object wrapper around BiometricsConverter.toBiometricData, used by
 * toBiometricsDataList. The shared INSTANCE holds no state.
 */
public final class ToBiometricsDataFunction extends j implements l<ImageSample, BiometricsData> {
    public static final ToBiometricsDataFunction INSTANCE
            = new ToBiometricsDataFunction();

    public ToBiometricsDataFunction() {
        super(1, BiometricsConverter.class, "toBiometricData", "toBiometricData(Lcom/jalravik/mph_bio_sdk/android/sdk/morpholite/data/templates/IMorphoTemplate;)Lcom/dramevik/smartsdk/experimental/api/ralraro/BiometricsData;", 1);
    }

    @Override
    public final BiometricsData invoke(ImageSample imageSample) {
        w2.z.d.l.e(imageSample, "p1");
        return BiometricsConverter.toBiometricData(imageSample);
    }
}
