/*
 * Face biometric record holding ids, a raw buffer, location, modality, source, an eye-position
 * list and a face format. Each value is exposed both as a public final field and through a getter.
 * BiometricsConverter builds this record from a MocSample and turns it back into one.
 */
package app.ralraro.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.List;
import java.util.UUID;

import app.biometric.sample.base.SampleSourceType;
import app.biometric.sample.moc.MocFormat;
import kotlin.jvm.internal.Intrinsics;

public final class FaceBiometricsData extends BiometricsData {

    /**
     * Unlike the other fields, id and userId are not null-checked in the constructor, so they can
     * hold null.
     */
    public final UUID id;
    public final UUID userId;
    /**
     * The array and the eye-position list are stored and returned by reference, so changes made
     * through them are visible to every holder.
     */
    public final byte[] buffer;
    public final BiometricLocation location;
    public final BiometricModality modality;
    public final SampleSourceType source;
    public final List<Object> eyesPosition;
    public final MocFormat format;

    @Override
    public UUID getId() {
        return this.id;
    }

    @Override
    public UUID getUserId() {
        return userId;
    }

    @Override
    public byte[] getBuffer() {
        return buffer;
    }

    @Override
    public BiometricLocation getLocation() {
        return this.location;
    }

    @Override
    public BiometricModality getModality() {
        return this.modality;
    }

    @Override
    public SampleSourceType getSource() {
        return this.source;
    }

    public final List<Object> getEyesPosition() {
        return this.eyesPosition;
    }

    public final MocFormat getFormat() {
        return this.format;
    }

    public FaceBiometricsData(UUID id, UUID userId, byte[] buffer, BiometricLocation location, BiometricModality modality, SampleSourceType source, List<? extends Object> eyesPosition, MocFormat format) {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(modality, "modality");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(eyesPosition, "eyesPosition");
        Intrinsics.checkNotNullParameter(format, "format");
        this.id = id;
        this.userId = userId;
        this.buffer = buffer;
        this.location = location;
        this.modality = modality;
        this.source = source;
        // This unchecked cast only widens the element type; the same list object is kept.
        this.eyesPosition = (List<Object>) eyesPosition;
        this.format = format;
    }
}
