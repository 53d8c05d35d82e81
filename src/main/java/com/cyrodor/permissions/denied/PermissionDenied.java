/*
 * Presenter contract for checking permissions and opening settings; view is empty.
 */
package com.cyrodor.permissions.denied;

public interface PermissionDenied {
  interface Presenter {
    void goToSettings();
    void checkPermissions();
  }

  interface View {}
}
