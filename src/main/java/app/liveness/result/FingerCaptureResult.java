/*
 * Immutable value pairing a liveness status with a numeric score, with equals, hashCode and
 * toString computed over both fields.
 */
package app.liveness.result;

import kotlin.jvm.internal.Intrinsics;

public final class FingerCaptureResult {

    public final LivenessStatus livenessResult;
    public final double score;

    public FingerCaptureResult(LivenessStatus livenessResult, double score) {
        // A null status fails here; the score is not range-checked.
        Intrinsics.checkNotNullParameter(livenessResult, "livenessResult");
        this.livenessResult = livenessResult;
        this.score = score;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FingerCaptureResult) {
                FingerCaptureResult fingerCaptureResult = (FingerCaptureResult) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, which
                // keeps equals consistent with the bit-based hashCode below.
                return Intrinsics.areEqual(livenessResult, fingerCaptureResult.livenessResult) && Double.compare(score, fingerCaptureResult.score) == 0;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        LivenessStatus livenessResult = this.livenessResult;
        int hashCode = (livenessResult != null ? livenessResult.hashCode() : 0) * 31;
        long bitCode = Double.doubleToLongBits(score);
        // Folds the 64 score bits into 32. For a score of 0.5 the bits are 0x3FE0000000000000, so
        // the high half 0x3FE00000 is XORed with a zero low half and added to 31 times the status
        // hash.
        return hashCode + (int) (bitCode ^ (bitCode >>> 32));
    }

    @Override
    public String toString() {
        return "FingerCaptureResult(livenessResult=" + livenessResult + ", score=" + score + ")";
    }
}
