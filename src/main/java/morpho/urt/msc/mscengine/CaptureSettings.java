package morpho.urt.msc.mscengine;

/**
 * Holds a camera's facing (1 front, 2 back), focal length and index; the constructor sets none
 * of them.
 */
class CaptureSettings {
    int facing;
    float focalLength;
    int cameraIndex;

    CaptureSettings(CameraController controller) {
    }
}
