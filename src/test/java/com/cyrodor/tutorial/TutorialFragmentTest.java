/*
 * Robolectric tests that walk the tutorial from the menu to the capture screen. One path starts
 * from the start button and goes through three finger steps. The other goes through the amputee
 * button and has two thumb steps. A third test leaves at once through the skip menu item. Before
 * each test, setUp swaps Lottie's shared static executor for one that runs tasks on the calling
 * thread and starts a MenuHost. tearDown puts the old executor back. Each step is advanced by
 * playAnimationAndClickNext: it idles long enough for the animation to finish, requires the Next
 * button to be visible, and then clicks it.
 */
package com.cyrodor.tutorial;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import com.airbnb.lottie.LottieTask;
import com.cyrodor.MenuHost;
import com.cyrodor.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.concurrent.Executor;

@RunWith(RobolectricTestRunner.class)
public class TutorialFragmentTest {

    private MenuHost host;
    private Executor lottieExecutor;

    @Before
    public void setUp() {
        // Lottie parses animations on a background pool; here on the calling thread.
        lottieExecutor = LottieTask.EXECUTOR;
        LottieTask.EXECUTOR = Runnable::run;
        host = MenuHost.start();
    }

    @After
    public void tearDown() {
        // Restoring the static stops the synchronous executor from staying in place for other
        // tests run in the same process.
        LottieTask.EXECUTOR = lottieExecutor;
    }

    @Test
    public void nextGoesThroughTheFingerStepsFromTheMenuToCapture() {
        host.click(R.id.startButton);
        assertTitle(R.string.tutorial_flip_hand_title);

        // Each step must finish its animation before Next can be clicked, so every step goes
        // through the helper rather than a bare click.
        playAnimationAndClickNext();
        assertTitle(R.string.tutorial_center_fingers_title);
        playAnimationAndClickNext();
        assertTitle(R.string.tutorial_keep_hand_still_title);
        playAnimationAndClickNext();

        assertEquals(R.id.captureFragment, host.currentDestination());
    }

    @Test
    public void thumbStepsFrameTheThumbBeforeCapture() {
        // The amputee path needs a second click on continue before the first thumb step shows.
        host.click(R.id.amputeeButton);
        host.click(R.id.continueButton);
        assertTitle(R.string.tutorial_bring_thumb);

        playAnimationAndClickNext();
        assertTitle(R.string.tutorial_center_thumb_title);
        playAnimationAndClickNext();

        assertEquals(R.id.captureFragment, host.currentDestination());
    }

    @Test
    public void skipLeavesForCaptureAtOnce() {
        host.click(R.id.startButton);

        // Skip is an options menu item, so it is clicked through the activity's shadow; idling for
        // zero time then runs the navigation the click posted.
        shadowOf(host.activity).clickMenuItem(R.id.skipBtn);
        host.idle(Duration.ZERO);

        assertEquals(R.id.captureFragment, host.currentDestination());
    }

    private void playAnimationAndClickNext() {
        // Ten seconds of looper time covers the step's animation; the visibility assertion fails
        // the test if Next has not appeared yet.
        host.idle(Duration.ofSeconds(10));
        View next = host.activity.findViewById(R.id.nextButton);
        assertEquals(View.VISIBLE, next.getVisibility());
        host.click(R.id.nextButton);
    }

    private void assertTitle(int titleRes) {
        // The destination is checked first, so a title match cannot come from a screen other than
        // the tutorial.
        assertEquals(R.id.tutorialFragment, host.currentDestination());
        TextView title = host.activity.findViewById(R.id.tutorialTitle);
        assertEquals(host.activity.getString(titleRes), title.getText().toString());
    }
}
