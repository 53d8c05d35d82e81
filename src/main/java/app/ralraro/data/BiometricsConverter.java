/*
 * Converts between SDK image samples and this package's BiometricsData records in both directions.
 * Face samples (MocSample) map to FaceBiometricsData and finger samples (PkSampleData) map to
 * FingerBiometricsData. Each conversion copies the identifiers, raw data, location, modality,
 * source, the type-specific extras and the format. The two public function fields hand the
 * per-item converters to ListMapper for use on whole lists, and any other sample or data type is
 * rejected with an exception.
 */
package app.ralraro.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.BaseSample;
import app.biometric.sample.base.ImageSample;
import app.biometric.sample.base.SampleSourceType;
import app.biometric.sample.moc.MocFormat;
import app.biometric.sample.moc.MocSample;
import app.biometric.sample.pk.PkFormat;
import app.biometric.sample.pk.PkSampleData;
import app.biometric.sample.pk.PkSettings;
import app.collection.ListMapper;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class BiometricsConverter {

    /**
     * ListMapper receives the singleton that calls toBiometricData; the field below is built the
     * same way around toTemplate.
     */
    public static final Function1<List<? extends ImageSample>, List<BiometricsData>> toBiometricsDataList
            = new ListMapper(ToBiometricsDataFunction.INSTANCE);

    public static final Function1<List<? extends BiometricsData>, List<ImageSample>> toTemplateList
            = new ListMapper(ToTemplateFunction.INSTANCE);

    public static final BiometricsData toBiometricData(ImageSample imageSample) {
        Intrinsics.checkNotNullParameter(imageSample, "template");
        BiometricsData data;
        // Dispatches by runtime type: MocSample takes the face path, PkSampleData takes the finger
        // path, and anything else throws a RuntimeException naming its class.
        if (imageSample instanceof MocSample) {
            data = fromFaceTemplate((MocSample) imageSample);
        } else if (imageSample instanceof PkSampleData) {
            data = fromFingerTemplate((PkSampleData) imageSample);
        } else {
            throw new RuntimeException("type " + imageSample.getClass() + " is not supported");
        }
        return data;
    }

    public static final BiometricsData fromFaceTemplate(MocSample mocSample) {
        // The two UUIDs are passed on without a null check, and FaceBiometricsData's constructor
        // does not check them either, so a null UUID reaches the record.
        UUID id = mocSample.getUuid();
        UUID userId = mocSample.getGroupUuid();

        byte[] buffer = mocSample.getData();
        // Each check names the failing value in its message, and a null here fails before any
        // record is constructed.
        Intrinsics.checkNotNullExpressionValue(buffer, "template.buffer");
        BiometricLocation location = mocSample.getLocation();
        Intrinsics.checkNotNullExpressionValue(location, "template.biometricLocation");
        BiometricModality modality = mocSample.getModality();
        Intrinsics.checkNotNullExpressionValue(modality, "template.biometricModality");
        SampleSourceType source = mocSample.getSource();
        Intrinsics.checkNotNullExpressionValue(source, "template.source");
        // The sample's extras list is passed on as the eyesPosition list itself.
        List eyesPosition = mocSample.getExtras();
        Intrinsics.checkNotNullExpressionValue(eyesPosition, "template.eyesPosition");
        MocFormat format = mocSample.getFormat();
        Intrinsics.checkNotNullExpressionValue(format, "template.format");
        return new FaceBiometricsData(id, userId, buffer, location, modality, source, eyesPosition, format);
    }

    public static final BiometricsData fromFingerTemplate(PkSampleData fPSampleData) {
        UUID id = fPSampleData.getUuid();
        // Both UUIDs are checked here, matching FingerBiometricsData's constructor, which also
        // rejects null ids.
        Intrinsics.checkNotNullExpressionValue(id, "template.uuid");
        UUID userId = fPSampleData.getGroupUuid();
        Intrinsics.checkNotNullExpressionValue(userId, "template.uuidUser");
        byte[] buffer = fPSampleData.getData();
        Intrinsics.checkNotNullExpressionValue(buffer, "template.buffer");
        BiometricLocation location = fPSampleData.getLocation();
        Intrinsics.checkNotNullExpressionValue(location, "template.biometricLocation");
        BiometricModality modality = fPSampleData.getModality();
        Intrinsics.checkNotNullExpressionValue(modality, "template.biometricModality");
        SampleSourceType source = fPSampleData.getSource();

        Intrinsics.checkNotNullExpressionValue(source, "template.source");
        // The sample's settings become the record's fingerPosition.
        PkSettings fingerPosition = fPSampleData.getSettings();
        Intrinsics.checkNotNullExpressionValue(fingerPosition, "template.fingerPosition");
        PkFormat format = fPSampleData.getFormat();
        Intrinsics.checkNotNullExpressionValue(format, "template.format");
        return new FingerBiometricsData(id, userId, buffer, location, modality, source, fingerPosition, format);
    }

    public static final ImageSample toTemplate(BiometricsData data) {
        Intrinsics.checkNotNullParameter(data, "data");
        BaseSample sample;
        if (data instanceof FaceBiometricsData) {
            // A new sample is built from location, modality and buffer, and the remaining fields
            // are then set on it one at a time.
            MocSample mocSample = new MocSample(data.getLocation(), data.getModality(), data.getBuffer());
            sample = mocSample;
            FaceBiometricsData faceData = (FaceBiometricsData) data;
            // Eye positions are appended to the new sample's extras list rather than assigned, so
            // they land after any entries that list already holds.
            mocSample.getExtras().addAll(faceData.getEyesPosition());
            sample.setSource(data.getSource());
            sample.setUuid(data.getId());
            sample.setGroupUuid(data.getUserId());
            mocSample.setFormat(faceData.getFormat());

        } else if (data instanceof FingerBiometricsData) {
            PkSampleData pkSample = new PkSampleData(data.getLocation(), data.getModality(), data.getBuffer());
            sample = pkSample;
            FingerBiometricsData fingerData = (FingerBiometricsData) data;
            // Finger position goes back into the settings slot, mirroring fromFingerTemplate, so a
            // round trip carries every copied field.
            pkSample.setSettings(fingerData.getFingerPosition());
            sample.setSource(data.getSource());
            sample.setUuid(fingerData.getId());
            sample.setGroupUuid(fingerData.getUserId());
            pkSample.setFormat(fingerData.getFormat());
        } else {
            // Only the two concrete subclasses are handled; any other BiometricsData subclass
            // throws NoWhenBranchMatchedException.
            throw new NoWhenBranchMatchedException();
        }
        return sample;
    }
}
