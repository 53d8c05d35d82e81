package com.cyrodor;

import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;
import androidx.navigation.NavOptions;
import androidx.navigation.Navigator;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.navigation.fragment.NavHostFragment;

import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

/**
 * Test host for the capture screens: the app's nav graph (res/xml/finger_nav_graph.xml) in a
 * NavHostFragment, started at the menu, i.e. behind the licence check and the permission screens.
 * The capture destination is only recorded on the back stack, not shown (no camera here).
 */
public final class MenuHost {

    public final HostActivity activity;
    public final NavController navController;

    private MenuHost(HostActivity activity, NavController navController) {
        this.activity = activity;
        this.navController = navController;
    }

    public static MenuHost start() {
        HostActivity activity = Robolectric.buildActivity(HostActivity.class).setup().get();
        // Robolectric leaves the window hidden from its views (window visibility GONE), so view
        // drawables such as the Lottie animation never start: show the window as the system would.
        ReflectionHelpers.callInstanceMethod(activity.getWindow().getDecorView().getViewRootImpl(),
            "dispatchAppVisibility", ReflectionHelpers.ClassParameter.from(boolean.class, true));
        HostFragment host = new HostFragment();
        activity.getSupportFragmentManager().beginTransaction()
            .add(android.R.id.content, host)
            .setPrimaryNavigationFragment(host)
            .commitNow();
        NavController navController = host.getNavController();
        NavGraph graph = navController.getNavInflater().inflate(R.xml.finger_nav_graph);
        graph.setStartDestination(R.id.menuFragment);
        navController.setGraph(graph);
        MenuHost menuHost = new MenuHost(activity, navController);
        menuHost.idle(Duration.ofMillis(100));
        return menuHost;
    }

    public void click(int viewId) {
        activity.findViewById(viewId).performClick();
        idle(Duration.ZERO);
    }

    /** Runs the main thread (layout, animations, fragment transactions) for the given time. */
    public void idle(Duration duration) {
        shadowOf(Looper.getMainLooper()).idleFor(duration);
        shadowOf(Looper.getMainLooper()).idle();
    }

    public int currentDestination() {
        return navController.getCurrentDestination().getId();
    }

    public static class HostActivity extends AppCompatActivity {
        @Override
        protected void onCreate(Bundle savedInstanceState) {
            setTheme(R.style.CyroDorTheme);
            super.onCreate(savedInstanceState);
        }
    }

    public static class HostFragment extends NavHostFragment {
        @Override
        protected Navigator<? extends FragmentNavigator.Destination> createFragmentNavigator() {
            return new CaptureRecordingNavigator(this);
        }
    }

    /** The app's fragment navigator, except that the capture destination is only recorded. */
    @Navigator.Name("fragment")
    public static class CaptureRecordingNavigator extends FragmentNavigator {
        CaptureRecordingNavigator(HostFragment host) {
            super(host.requireContext(), host.getChildFragmentManager(), host.getId());
        }

        @Override
        public NavDestination navigate(FragmentNavigator.Destination destination, Bundle args,
                                       NavOptions navOptions, Navigator.Extras extras) {
            if (destination.getId() == R.id.captureFragment) {
                return destination;
            }
            return super.navigate(destination, args, navOptions, extras);
        }
    }
}
