package com.cyrodor.capture;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.provider.Settings;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrodor.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

/**
 * The capture activity's way from the splash screen to the menu: by the camera permission.
 */
@RunWith(RobolectricTestRunner.class)
public class CaptureActivityTest {

  private static NavController navController(CaptureActivity activity) {
    return ((NavHostFragment) activity.getSupportFragmentManager()
      .findFragmentById(R.id.nav_host_fragment)).getNavController();
  }

  private static ActivityController<CaptureActivity> launch() {
    ActivityController<CaptureActivity> controller = Robolectric.buildActivity(CaptureActivity.class).setup();
    shadowOf(Looper.getMainLooper()).idle();
    return controller;
  }

  private static void grantCamera() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
  }

  /** Answers the camera request the permissions screen made, as the system dialog would. */
  private static void answerCameraRequest(CaptureActivity activity, int result) {
    ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
    assertArrayEquals(new String[]{Manifest.permission.CAMERA}, request.requestedPermissions);
    activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{result});
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void startOpensTheCaptureActivity() {
    Activity caller = Robolectric.buildActivity(Activity.class).setup().get();

    CaptureStarter.INSTANCE.start(caller);

    Intent started = shadowOf(caller).getNextStartedActivity();
    assertEquals(CaptureActivity.class.getName(), started.getComponent().getClassName());
  }

  @Test
  public void splashGoesToTheMenuWithTheCameraPermission() {
    grantCamera();

    CaptureActivity activity = launch().get();

    assertEquals(R.id.menuFragment, navController(activity).getCurrentDestination().getId());
  }

  @Test
  public void withoutTheCameraPermissionItIsAskedForAndAGrantGoesToTheMenu() {
    CaptureActivity activity = launch().get();
    assertEquals(R.id.permissionsFragment, navController(activity).getCurrentDestination().getId());

    grantCamera();
    answerCameraRequest(activity, PackageManager.PERMISSION_GRANTED);

    assertEquals(R.id.menuFragment, navController(activity).getCurrentDestination().getId());
  }

  @Test
  public void aRefusalShowsPermissionDeniedWhoseButtonOpensTheAppSettings() {
    CaptureActivity activity = launch().get();

    answerCameraRequest(activity, PackageManager.PERMISSION_DENIED);
    assertEquals(R.id.permissionDeniedFragment, navController(activity).getCurrentDestination().getId());

    activity.findViewById(R.id.go_to_settings_button).performClick();
    Intent started = shadowOf(activity).getNextStartedActivity();
    assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, started.getAction());
    assertEquals("package:" + activity.getPackageName(), started.getDataString());
  }

  @Test
  public void permissionDeniedGoesToTheMenuOnceGrantedInTheSettings() {
    ActivityController<CaptureActivity> controller = launch();
    answerCameraRequest(controller.get(), PackageManager.PERMISSION_DENIED);

    controller.pause();
    grantCamera();
    controller.resume();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(R.id.menuFragment, navController(controller.get()).getCurrentDestination().getId());
  }
}
