/*
 * Builds DeviceInfoProvider on Robolectric's application context and checks two things. Two
 * providers built separately must report equal DeviceInfo, so the device id outlives a single
 * instance. getAdditionalInfo must put the licence under "license" and let entries of the extra
 * map replace the provider's own keys.
 */
package app.device.info;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Context;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.analytics.model.DeviceInfo;
import sdk.analytics.model.LicenseInfo;

/**
 * Device and app info sent with each batch.
 */
@RunWith(RobolectricTestRunner.class)
public class DeviceInfoProviderTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void deviceId_isKeptAcrossProviders() {
        DeviceInfo first = new DeviceInfoProvider(Collections.emptyMap(), context, new LicenseInfo("p", "1")).getDeviceInfo();
        DeviceInfo second = new DeviceInfoProvider(Collections.emptyMap(), context, new LicenseInfo("p", "1")).getDeviceInfo();

        assertEquals(first, second);
        // Without this check, two null ids would still compare equal and the test would pass with
        // no id kept at all.
        assertFalse(first.toString().contains("id=null"));
    }

    @Test
    public void additionalInfo_carriesLicenceAndLetsTheExtraMapOverride() {
        DeviceInfoProvider provider = new DeviceInfoProvider(Collections.singletonMap("app", "replaced"), context, new LicenseInfo("p", "1"));

        Map<String, Object> info = provider.getAdditionalInfo();

        assertEquals(new LicenseInfo("p", "1"), info.get("license"));
        assertEquals("replaced", info.get("app"));
    }
}
