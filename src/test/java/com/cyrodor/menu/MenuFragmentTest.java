package com.cyrodor.menu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Bundle;
import android.os.Looper;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.NavHostFragment;

import com.cyrodor.R;
import com.cyrodor.capture.CaptureActivity;
import com.cyrodor.tutorial.TutorialArguments;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The menu's three ways (tutorial, settings, amputee) and the amputee screen's way to the
 * tutorial, in the capture activity's graph.
 */
@RunWith(RobolectricTestRunner.class)
public class MenuFragmentTest {

  /**
   * Stands for the fragment navigator once the screens under test are shown: it records where
   * the graph leads without building the target screens.
   */
  static final class RecordingNavigator extends Navigator<NavDestination> {
    Bundle lastArguments;

    @Override
    public NavDestination createDestination() {
      return new NavDestination(this);
    }

    @Override
    public NavDestination navigate(NavDestination destination, Bundle args, NavOptions navOptions, Extras extras) {
      lastArguments = args;
      return destination;
    }

    @Override
    public boolean popBackStack() {
      return true;
    }
  }

  private CaptureActivity activity;
  private NavController navController;
  private final RecordingNavigator recorder = new RecordingNavigator();

  @Before
  public void openTheMenu() {
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
    activity = Robolectric.buildActivity(CaptureActivity.class).setup().get();
    shadowOf(Looper.getMainLooper()).idle();
    navController = ((NavHostFragment) activity.getSupportFragmentManager()
      .findFragmentById(R.id.nav_host_fragment)).getNavController();
    assertEquals(R.id.menuFragment, navController.getCurrentDestination().getId());
  }

  private void click(int id) {
    activity.findViewById(id).performClick();
    shadowOf(Looper.getMainLooper()).idle();
  }

  @Test
  public void menuReachesTheTutorialFromItsFirstStepAndTheSettings() {
    navController.getNavigatorProvider().addNavigator("fragment", recorder);

    click(R.id.startButton);
    assertEquals(R.id.tutorialFragment, navController.getCurrentDestination().getId());
    assertSame(TutorialArguments.FlipHand.INSTANCE, recorder.lastArguments.getParcelable("arguments"));

    navController.popBackStack();
    click(R.id.settingsButton);
    assertEquals(R.id.settingsFragment, navController.getCurrentDestination().getId());
  }

  @Test
  public void menuReachesAmputeeWhichReachesTheTutorialFromTheThumbStep() {
    click(R.id.amputeeButton);
    assertEquals(R.id.amputeeFragment, navController.getCurrentDestination().getId());

    navController.getNavigatorProvider().addNavigator("fragment", recorder);
    click(R.id.continueButton);
    assertEquals(R.id.tutorialFragment, navController.getCurrentDestination().getId());
    assertSame(TutorialArguments.Thumb.INSTANCE, recorder.lastArguments.getParcelable("arguments"));
  }
}
