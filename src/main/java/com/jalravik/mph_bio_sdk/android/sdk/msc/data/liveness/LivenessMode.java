package com.jalravik.mph_bio_sdk.android.sdk.msc.data.liveness;

/**
 * Finger liveness level of a capture (CaptureConfig.getLivenessMode); NONE turns the liveness
 * check off.
 */
public enum LivenessMode {
   NONE,
   VERY_LOW,
   LOW,
   MEDIUM
}
