/*
 * Supplies the camera as the only permission to request, returning one shared array on every call.
 */
package app.face.camera;

import app.permission.PermissionsProvider;

public final class CameraPermissionProvider implements PermissionsProvider {
    private final String[] cameraPermissions = new String[]{"android.permission." +
            "CAMERA"};

    @Override
    public String[] getPERMISSIONS_TO_REQUEST() {
        return this.cameraPermissions;
    }
}
