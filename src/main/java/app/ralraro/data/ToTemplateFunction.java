package app.ralraro.data;

import w2.z.c.l;
import reflect.j;

import app.biometric.sample.base.ImageSample;

/**
 * Function-object wrapper around BiometricsConverter.toTemplate, used by toTemplateList. The
 * shared INSTANCE holds no state.
 */
public final class ToTemplateFunction extends j implements l<BiometricsData, ImageSample> {

    public static final ToTemplateFunction INSTANCE
            = new ToTemplateFunction();

    public ToTemplateFunction() {
        super(1, BiometricsConverter.class, "toTemplate", "toTemplate(Lcom/dramevik/smartsdk/experimental/api/ralraro/BiometricsData;)Lcom/jalravik/mph_bio_sdk/android/sdk/morpholite/data/templates/IMorphoTemplate;", 1);
    }

    @Override
    public final ImageSample invoke(BiometricsData biometricsData) {
        w2.z.d.l.e(biometricsData, "p1");
        return BiometricsConverter.toTemplate(biometricsData);
    }
}
