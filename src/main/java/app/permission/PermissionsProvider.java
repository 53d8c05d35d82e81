/*
 * Supplies the array of permission names a caller should request.
 */
package app.permission;

public interface PermissionsProvider {

    String[] getPERMISSIONS_TO_REQUEST();
}
