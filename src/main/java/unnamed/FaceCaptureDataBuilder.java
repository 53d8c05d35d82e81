/*
 * Gathers the fields of a FaceCaptureData and creates one on build. The setters return the builder
 * so calls can be chained. setData turns raw bytes into an Mfacs and derives ambientLighting from
 * it. Every other field has a default, so build works even when no setter has been called.
 */
package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import java.util.List;
import kotlin.collections.CollectionsKt;

public final class FaceCaptureDataBuilder {
    /**
     * captureDuration, imageCount, phoneMovements, noFaceMovements and attemptNumber have no
     * setter: they start at zero and change only through direct writes to the public fields.
     */
    public FaceCaptureOptions captureOptions = new FaceCaptureOptions();

    public Mfacs mfacs;
    public long captureDuration;
    public int imageCount;
    public int phoneMovements;
    public float ambientLighting;
    public int noFaceMovements;
    public String attemptGroupUuid = "";
    public int attemptNumber;
    public List<String> datFiles = CollectionsKt.emptyList();

    public final FaceCaptureDataBuilder setCaptureOptions(FaceCaptureOptions options) {
        captureOptions = options;
        return this;
    }

    public final FaceCaptureDataBuilder setAttemptGroupUuid(String attemptGroupUuid) {
        this.attemptGroupUuid = attemptGroupUuid;
        return this;
    }

    public final FaceCaptureDataBuilder setDatFiles(List<String> datFiles) {
        this.datFiles = datFiles;
        return this;
    }

    /**
     * ambientLighting is computed from resource209, resource210 and resource211 of the parsed
     * record. Calling setData therefore overwrites any ambientLighting written directly; without
     * setData, ambientLighting stays 0.
     */
    public final FaceCaptureDataBuilder setData(byte[] data) {
        Mfacs mfacs = AnalyticsParser.Companion.parse(data);
        ambientLighting = QualityScoreCalculator.computeQualityScore(
            mfacs.resource209,
            mfacs.resource210,
            mfacs.resource211
        );
        this.mfacs = mfacs;
        return this;
    }

    // Without data, an all-zero 108-byte record is parsed instead
    public final FaceCaptureData build() {
        Mfacs mfacs = this.mfacs;
        // The datFiles list and captureOptions are passed by reference, so a builder used for
        // several builds shares them across its results.
        return new FaceCaptureData(
            captureOptions,
            mfacs == null ? AnalyticsParser.Companion.parse(new byte[108]) : mfacs,
            captureDuration,
            imageCount,
            phoneMovements,
            ambientLighting,
            noFaceMovements,
            attemptGroupUuid,
            attemptNumber,
            datFiles
        );
    }

}
