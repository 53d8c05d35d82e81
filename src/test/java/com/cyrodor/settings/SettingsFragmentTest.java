/*
 * Checks that the settings screen shows stored settings and keeps edits. The test seeds the store
 * and opens settings from the menu. It flips both switches, picks the first timeout entry, leaves
 * and reopens the screen, and finally reads the store directly.
 */
package com.cyrodor.settings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.widget.CompoundButton;
import android.widget.Spinner;

import com.cyrodor.MenuHost;
import com.cyrodor.R;
import com.cyrodor.capture.CaptureFingerSettings;
import com.cyrodor.settings.model.FingerAppSettings;
import com.cyrodor.settings.storage.FingerAppSettingsStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class SettingsFragmentTest {

    @Test
    public void showsTheStoredSettingsAndKeepsChangesForTheNextOpeningAndStartScan() {
        Context context = RuntimeEnvironment.getApplication();
        // Seeded so each control starts from a known value: liveness off, timeout 20 and skip
        // tutorial on.
        FingerAppSettingsStorage.Companion.create(context)
            .save(new FingerAppSettings(new CaptureFingerSettings(), false, 20L, true));
        MenuHost host = MenuHost.start();

        host.click(R.id.settingsButton);
        assertFalse(liveness(host).isChecked());
        assertTrue(skipTutorial(host).isChecked());
        assertEquals("20", timeOut(host).getSelectedItem());

        host.click(R.id.fingerLiveness);
        host.click(R.id.skipTutorial);
        // setSelection changes the spinner without a click. The following idle lets its listener
        // run before the screen is left; position 0 holds "5".
        timeOut(host).setSelection(0);
        host.idle(Duration.ZERO);
        // Leaving and reopening builds the screen again, so the checks below see what was stored,
        // not the old views.
        host.navController.popBackStack();
        host.idle(Duration.ZERO);
        host.click(R.id.settingsButton);

        assertTrue(liveness(host).isChecked());
        assertFalse(skipTutorial(host).isChecked());
        assertEquals("5", timeOut(host).getSelectedItem());
        // startScan loads this same store before it adds the finger to capture.
        FingerAppSettings stored = FingerAppSettingsStorage.Companion.create(context).load();
        assertTrue(stored.getLiveness());
        assertFalse(stored.getSkipTutorial());
        // The stored timeout is 5, the number shown by the spinner's first entry.
        assertEquals(5L, stored.getTimeout());
    }

    private static CompoundButton liveness(MenuHost host) {
        return host.activity.findViewById(R.id.fingerLiveness);
    }

    private static CompoundButton skipTutorial(MenuHost host) {
        return host.activity.findViewById(R.id.skipTutorial);
    }

    private static Spinner timeOut(MenuHost host) {
        return host.activity.findViewById(R.id.timeOut);
    }
}
