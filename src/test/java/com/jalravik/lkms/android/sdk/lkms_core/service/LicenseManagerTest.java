package com.jalravik.lkms.android.sdk.lkms_core.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import app.license.config.ConnectionSettingsImpl;
import com.jalravik.lkms.android.sdk.lkms_core.content_provider.SqlLicenseStore;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class LicenseManagerTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void createLicenseRejectsAnEmptyApiKeyOrProfileIdBeforeAnyRequest() {
        IllegalArgumentException noKey = assertThrows(IllegalArgumentException.class, () ->
                LicenseManager.createLicense(context, new ConnectionSettingsImpl(), "http://127.0.0.1:9/", " ", "profile"));
        assertEquals("apiKey must not be null or empty", noKey.getMessage());
        IllegalArgumentException noProfile = assertThrows(IllegalArgumentException.class, () ->
                LicenseManager.createLicense(context, new ConnectionSettingsImpl(), "http://127.0.0.1:9/", "key", ""));
        assertEquals("profileId must not be null or empty", noProfile.getMessage());
        assertTrue(SqlLicenseStore.getInstance(context).findAll(context.getContentResolver()).isEmpty());
    }
}
