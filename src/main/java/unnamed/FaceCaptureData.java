/*
 * Holds the ten results of one face capture attempt in public final fields;
 * FaceCaptureDataBuilder.build creates instances. equals and hashCode cover the same ten fields in
 * declaration order, so equal instances hash alike. toString prints each field as name=value.
 * Object fields are compared with Intrinsics.areEqual, so two nulls match.
 */
package unnamed;

import com.jalravik.mph_bio_sdk.android.sdk.msc.data.FaceCaptureOptions;
import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class FaceCaptureData {
    public final FaceCaptureOptions captureOptions;
    public final Mfacs mfacs;
    public final long captureDuration;
    public final int imageCount;
    public final int phoneMovements;
    public final float ambientLighting;
    public final int noFaceMovements;
    public final String attemptGroupUuid;
    public final int attemptNumber;
    public final List<String> datFiles;

    public FaceCaptureData(
            FaceCaptureOptions captureOptions,
            Mfacs mfacs,
            long captureDuration,
            int imageCount,
            int phoneMovements,
            float ambientLighting,
            int noFaceMovements,
            String attemptGroupUuid,
            int attemptNumber,
            List<String> datFiles) {
        this.captureOptions = captureOptions;
        this.mfacs = mfacs;
        this.captureDuration = captureDuration;
        this.imageCount = imageCount;
        this.phoneMovements = phoneMovements;
        this.ambientLighting = ambientLighting;
        this.noFaceMovements = noFaceMovements;
        this.attemptGroupUuid = attemptGroupUuid;
        this.attemptNumber = attemptNumber;
        this.datFiles = datFiles;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof FaceCaptureData)) {
            return false;
        }
        FaceCaptureData other = (FaceCaptureData) o;
        // ambientLighting is compared with Float.compare rather than ==. That makes NaN equal to
        // NaN and makes 0.0f differ from -0.0f.
        return Intrinsics.areEqual(captureOptions, other.captureOptions)
                && Intrinsics.areEqual(mfacs, other.mfacs)
                && captureDuration == other.captureDuration
                && imageCount == other.imageCount
                && phoneMovements == other.phoneMovements
                && Float.compare(ambientLighting, other.ambientLighting) == 0
                && noFaceMovements == other.noFaceMovements
                && Intrinsics.areEqual(attemptGroupUuid, other.attemptGroupUuid)
                && attemptNumber == other.attemptNumber
                && Intrinsics.areEqual(datFiles, other.datFiles);
    }

    @Override
    public int hashCode() {
        // Uses the usual fold with a multiplier of 31; a null object field adds 0.
        int result = captureOptions != null ? captureOptions.hashCode() : 0;
        result = result * 31 + (mfacs != null ? mfacs.hashCode() : 0);
        // Folds the long by XORing its high and low halves. For example, 4294967301 (high half 1,
        // low half 5) becomes 4.
        result = result * 31 + (int) (captureDuration ^ (captureDuration >>> 32));
        result = result * 31 + imageCount;
        result = result * 31 + phoneMovements;
        // floatToIntBits treats NaN and signed zero the same way Float.compare does in equals,
        // which keeps hashCode consistent with equals.
        result = result * 31 + Float.floatToIntBits(ambientLighting);
        result = result * 31 + noFaceMovements;
        result = result * 31 + (attemptGroupUuid != null ? attemptGroupUuid.hashCode() : 0);
        result = result * 31 + attemptNumber;
        result = result * 31 + (datFiles != null ? datFiles.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Nested objects print through their own toString, so mfacs and captureOptions appear
        // however those types render themselves.
        return "FaceCaptureData(captureOptions=" + captureOptions
                + ", mfacs=" + mfacs
                + ", captureDuration=" + captureDuration
                + ", imageCount=" + imageCount
                + ", phoneMovements=" + phoneMovements
                + ", ambientLighting=" + ambientLighting
                + ", noFaceMovements=" + noFaceMovements
                + ", attemptGroupUuid=" + attemptGroupUuid
                + ", attemptNumber=" + attemptNumber
                + ", datFiles=" + datFiles
                + ")";
    }
}
