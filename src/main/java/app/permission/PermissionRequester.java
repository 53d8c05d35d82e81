/*
 * Contract to check whether permissions are granted and to request them.
 */
package app.permission;

public interface PermissionRequester {

    boolean isGranted();

    void request();
}
