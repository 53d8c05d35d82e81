package morpho.urt.msc.mscengine;

/**
 * Holds AF state, focal length and sensitivity; the constructor sets none of them.
 */
class CaptureSettings {
    int afState;
    float focalLength;
    int sensitivity;

    CaptureSettings(CameraController controller) {
    }
}
