package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * Threshold of the face liveness check, from LOW up to VERY_HIGH8.
 */
public enum ThresholdLevel {
   LOW,
   MEDIUM,
   HIGH,
   VERY_HIGH,
   VERY_HIGH2,
   VERY_HIGH3,
   VERY_HIGH4,
   VERY_HIGH5,
   VERY_HIGH6,
   VERY_HIGH7,
   VERY_HIGH8
}
