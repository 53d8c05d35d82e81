/*
 * Subtype of CaptureCallback that adds no members of its own.
 */
package app.face.capture;

public interface CaptureCallbackBase extends CaptureCallback {
}
