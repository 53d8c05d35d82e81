package com.jalravik.lkms.android.sdk.lkms_core.service;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import java.util.List;

import app.license.config.ConnectionSettingsImpl;
import app.license.error.LicenseFormatException;
import app.license.error.ProfileOrApiKeyNotFoundException;
import app.license.model.License;
import app.license.model.LicenseImpl;
import app.license.model.LicenseStatus;
import com.jalravik.lkms.android.sdk.lkms_core.content_provider.SqlLicenseStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.lkms.LicenceServerStandIn;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /** One feature record "FACE", valid until 30-second unit 0x7fffffff, with a 2-byte signature. */
    static final byte[] ONE_FEATURE = {0, 14, 4, 'F', 'A', 'C', 'E', 4, 0x7f, -1, -1, -1, 0, 2, 9, 9};

    /**
     * Inserts through the store singleton and the context's content resolver, and returns the same
     * object it stored.
     */
    private License stored(String id) throws Exception {
        License license = new LicenseImpl(id, "profile", LicenseStatus.ACTIVE, ONE_FEATURE);
        SqlLicenseStore.getInstance(context).insert(context.getContentResolver(), license);
        return license;
    }

    @Test
    public void createLicenseRejectsAnEmptyApiKeyOrProfileIdBeforeAnyRequest() {
        // A key of one space is rejected like an empty one, so blank values count as empty; the
        // messages are matched exactly.
        IllegalArgumentException noKey = assertThrows(IllegalArgumentException.class, () ->
                LicenseManager.createLicense(context, new ConnectionSettingsImpl(), "http://localhost/", " ", "profile"));
        assertEquals("apiKey must not be null or empty", noKey.getMessage());
        IllegalArgumentException noProfile = assertThrows(IllegalArgumentException.class, () ->
                LicenseManager.createLicense(context, new ConnectionSettingsImpl(), "http://localhost/", "key", ""));
        assertEquals("profileId must not be null or empty", noProfile.getMessage());
    }

    @Test
    public void aRefusedCreateLicenseLeavesTheStoredLicenceInPlace() throws Exception {
        // The licence is stored before the request, so the test can show it survives the refusal.
        stored("kept");
        try (LicenceServerStandIn server = new LicenceServerStandIn()) {
            assertThrows(ProfileOrApiKeyNotFoundException.class, () ->
                    LicenseManager.createLicense(context, new ConnectionSettingsImpl(), server.url(), "key", "profile"));
            assertEquals("POST", server.refusals().get(0).method);
            assertEquals("/v3/licenses/", server.refusals().get(0).path);
        }
        // The store is read after the server is closed: exactly one licence remains, with the id
        // stored earlier.
        List<License> all = SqlLicenseStore.getInstance(context).findAll(context.getContentResolver());
        assertEquals(1, all.size());
        assertEquals("kept", all.get(0).getId());
    }

    @Test
    public void aStoredLicenceIsReadBackWholeAndItsActivationIsRefused() throws Exception {
        stored("lic-1");

        // getLicense takes no id and returns the stored licence.
        License restored = LicenseManager.getLicense(context);
        assertEquals("lic-1", restored.getId());
        assertEquals("profile", restored.getSignature());
        // The bytes come back unchanged, and the first parsed feature is named FACE.
        assertArrayEquals(ONE_FEATURE, restored.getData());
        assertEquals("FACE", restored.getFeatures().get(0).getName());

        // This data fails validateLicense with a format error; verifyLicense with an id that is
        // not stored throws, and its message names that id.
        assertThrows(LicenseFormatException.class, () -> LicenseManager.validateLicense(context));
        assertTrue(assertThrows(Exception.class, () -> LicenseManager.verifyLicense(context, "other", "FACE"))
                .getMessage().contains("License with id other not found"));
    }
}
