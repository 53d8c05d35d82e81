/*
 * Requests the camera permission through PermissionGate once the view exists. When the result for
 * its request code arrives, it navigates to the menu if the gate reports the permission granted,
 * and otherwise to the permission-denied screen.
 */
package com.cyrodor.permissions;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.permission.PermissionGate;
import app.permission.PermissionRequester;

import com.cyrodor.R;

/**
 * Asks for the camera permission: granted goes on to the menu, refused to the permission-denied
 * screen.
 */
public final class PermissionsFragment extends Fragment {

  /** The request code PermissionGate asks with. */
  private static final int PERMISSIONS_REQUEST_CODE = 11;

  private PermissionRequester permissionGate;

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_permissions, container, false);
  }

  @Override
  public void onViewCreated(View view, Bundle savedInstanceState) {
    super.onViewCreated(view, savedInstanceState);
    permissionGate = PermissionGate.PermissionGateFactory.createPermissionGate(this, new FingerPermissionInfo());
    // Asks only on first creation: after recreation, such as a rotation, savedInstanceState is
    // non-null, so the request is not made again.
    if (savedInstanceState == null) permissionGate.request();
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // Results with other request codes are ignored; the outcome is read from the gate rather than
    // from grantResults.
    if (requestCode != PERMISSIONS_REQUEST_CODE) return;
    if (permissionGate.isGranted()) {
      FragmentKt.findNavController(this).navigate(R.id.action_permissionsFragment_to_menuFragment);
    } else {
      FragmentKt.findNavController(this).navigate(R.id.action_permissionsFragment_to_permissionDeniedFragment);
    }
  }
}
