/*
 * Opens the failure screen through the capture screen's own action, with capture first on the back
 * stack as in a real run. It then checks that the screen's button returns to the menu.
 */
package com.cyrodor.failure;

import static org.junit.Assert.assertEquals;

import com.cyrodor.MenuHost;
import com.cyrodor.R;
import com.cyrodor.capture.CaptureFragmentDirections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** The failure screen as the capture screen opens it, behind the licence check. */
@RunWith(RobolectricTestRunner.class)
public class FailureFragmentTest {

    @Test
    public void failureScreenLeadsBackToTheMenu() {
        MenuHost host = MenuHost.start();
        // Capture is only recorded on the back stack, so the action's source exists without a
        // camera.
        host.navController.navigate(R.id.captureFragment);
        host.navController.navigate(CaptureFragmentDirections.Companion.actionCaptureFragmentToFailureFragment());
        host.idle(Duration.ZERO);
        assertEquals(R.id.failureFragment, host.currentDestination());

        host.click(R.id.backToMenuButton);

        assertEquals(R.id.menuFragment, host.currentDestination());
    }
}
