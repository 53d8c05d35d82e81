/*
 * Value object holding a liveness score and a non-null status; equality, hash and text form are
 * all based on both fields.
 */
package com.dramevik.smartsdk.analytics;

import unnamed.CaptureUtils;

import kotlin.jvm.internal.Intrinsics;

public final class FingerLivenessInfo {
    public final double score;
    public final String status;

    public FingerLivenessInfo(double score, String status) {
        Intrinsics.checkNotNullParameter(status, "status");
        this.score = score;
        this.status = status;
    }

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof FingerLivenessInfo) {
                FingerLivenessInfo fingerLivenessInfo = (FingerLivenessInfo) obj;
                // Double.compare treats NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, so equals stays consistent with hashCode.
                if (Double.compare(this.score, fingerLivenessInfo.score) == 0 && Intrinsics.areEqual(this.status, fingerLivenessInfo.status)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public int hashCode() {
        long bits = Double.doubleToLongBits(this.score);
        String str = this.status;
        // Folds the 64-bit score into 32 bits by XOR of its two halves, then combines it with the
        // status hash as 31 * scoreHash + statusHash.
        return (((int) (bits ^ (bits >>> 32))) * 31) + (str != null ? str.hashCode() : 0);
    }

    public String toString() {
        StringBuilder sb = CaptureUtils.builder("FingerLivenessInfo(score=").append(this.score).append(", status=").append(this.status).append(")");
        return sb.toString();
    }
}
