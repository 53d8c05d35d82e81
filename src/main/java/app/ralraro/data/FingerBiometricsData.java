/*
 * Finger biometric record holding ids, a raw buffer, location, modality, source, finger position
 * settings and a finger format, exposed as public final fields and through getters.
 * BiometricsConverter builds this record from a PkSampleData and turns it back into one.
 */
package app.ralraro.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.UUID;

import app.biometric.sample.base.SampleSourceType;
import app.biometric.sample.pk.PkFormat;
import app.biometric.sample.pk.PkSettings;
import kotlin.jvm.internal.Intrinsics;

public final class FingerBiometricsData extends BiometricsData {

    public final PkSettings fingerPosition;
    public final PkFormat format;
    public final UUID id;
    public final UUID userId;
    /**
     * The buffer array is stored and returned by reference without copying, so edits through the
     * getter change the record.
     */
    public final byte[] buffer;
    public final BiometricLocation location;
    public final BiometricModality modality;
    public final SampleSourceType source;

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

    public final PkSettings getFingerPosition() {
        return this.fingerPosition;
    }

    public final PkFormat getFormat() {
        return this.format;
    }

    public FingerBiometricsData(UUID id,
                                UUID userId,
                                byte[] buffer,
                                BiometricLocation location,
                                BiometricModality modality,
                                SampleSourceType source,
                                PkSettings fingerPosition,
                                PkFormat format) {
        // Explicit call to the abstract base, which declares no fields to set.
        super();
        // Every argument, ids included, is checked before any field is assigned. A null anywhere
        // aborts construction with a message naming that parameter.
        Intrinsics.checkNotNullParameter(id, "id");
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Intrinsics.checkNotNullParameter(location, "location");
        Intrinsics.checkNotNullParameter(modality, "modality");
        Intrinsics.checkNotNullParameter(source, "source");
        Intrinsics.checkNotNullParameter(fingerPosition, "fingerPosition");
        Intrinsics.checkNotNullParameter(format, "format");
        this.id = id;
        this.userId = userId;
        this.buffer = buffer;
        this.location = location;
        this.modality = modality;
        this.source = source;
        this.fingerPosition = fingerPosition;
        this.format = format;
    }
}
