/*
 * Joins CaptureCallbackBase with the SDK's finger capture handler interface into one type.
 */
package app.face.capture;

public interface FingerCaptureListener extends CaptureCallbackBase, com.jalravik.mph_bio_sdk.android.sdk.msc.FingerCaptureHandler {
}
