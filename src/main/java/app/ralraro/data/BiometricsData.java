/*
 * Common read-only view shared by face and finger records: record id, user id, raw buffer,
 * location, modality and source. BiometricsConverter converts only its two subclasses.
 */
package app.ralraro.data;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricLocation;
import com.jalravik.mph_bio_sdk.android.sdk.msc.data.BiometricModality;

import java.util.UUID;

import app.biometric.sample.base.SampleSourceType;

public abstract class BiometricsData {
    public abstract UUID getId();

    public abstract UUID getUserId();

    public abstract byte[] getBuffer();

    public abstract BiometricLocation getLocation();

    public abstract BiometricModality getModality();

    public abstract SampleSourceType getSource();
}
