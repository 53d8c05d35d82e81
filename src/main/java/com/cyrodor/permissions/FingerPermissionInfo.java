package com.cyrodor.permissions;

import android.Manifest;

import app.permission.PermissionsProvider;

/**
 * The permissions the finger capture needs: the camera.
 */
public final class FingerPermissionInfo implements PermissionsProvider {
  private final String[] permissions = new String[]{Manifest.permission.CAMERA};

  @Override
  public String[] getPERMISSIONS_TO_REQUEST() {
    return permissions;
  }
}
