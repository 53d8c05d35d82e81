/*
 * Presenter for the denied screen that delegates opening settings to the navigator.
 */
package com.cyrodor.permissions.denied;

import app.permission.PermissionRequester;

public final class PermissionDeniedPresenter implements PermissionDenied.Presenter {
  private final PermissionRequester permissionProvider;
  private final PermissionDeniedNavigator navigator;

  public PermissionDeniedPresenter(
    PermissionRequester permissionProvider,
    PermissionDeniedNavigator navigator
  ) {
    this.permissionProvider = permissionProvider;
    this.navigator = navigator;
  }

  @Override
  public void goToSettings() {
    navigator.goToSettings();
  }

  @Override
  public void checkPermissions() {
    // While the permission is still denied nothing happens, so the user stays here until a later
    // resume finds it granted.
    if (permissionProvider.isGranted()) navigator.goToMenu();
  }
}
