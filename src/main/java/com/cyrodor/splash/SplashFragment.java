package com.cyrodor.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.FragmentKt;

import app.permission.PermissionGate;

import com.cyrodor.R;
import com.cyrodor.permissions.FingerPermissionInfo;

/**
 * First screen of the capture activity: goes on to the menu when the camera permission is
 * granted, else to the screen that asks for it.
 */
public final class SplashFragment extends Fragment {

  @Override
  public View onCreateView(
    LayoutInflater inflater,
    ViewGroup container,
    Bundle savedInstanceState
  ) {
    return inflater.inflate(R.layout.fragment_finger_splash, container, false);
  }

  @Override
  public void onResume() {
    super.onResume();
    if (PermissionGate.PermissionGateFactory.createPermissionGate(this, new FingerPermissionInfo()).isGranted()) {
      FragmentKt.findNavController(this).navigate(SplashFragmentDirections.Companion.actionSplashFragmentToMenuFragment());
    } else {
      FragmentKt.findNavController(this).navigate(SplashFragmentDirections.Companion.actionSplashFragmentToPermissionsFragment());
    }
  }
}
