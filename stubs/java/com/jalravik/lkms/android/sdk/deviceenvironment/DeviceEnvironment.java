package com.jalravik.lkms.android.sdk.deviceenvironment;

import android.content.Context;

import app.license.config.LicenseErrorCode;

/**
 * STAND-IN for the device's native licence holder (liblicense-holder-lkms), which is not
 * available here. It refuses every licence: initialize() takes none, so nothing is held, and
 * validate() answers with LICENSE_NOT_INIT's status for every feature.
 */
public class DeviceEnvironment {

    private static boolean initialized;

    public DeviceEnvironment(Context context) {
    }

    public static void resetEnvironment(Context context) {
        initialized = false;
    }

    /**
     * @return false: the stand-in cannot check a licence's signature, so it holds none
     */
    public boolean initialize(byte[] licenseData) {
        initialized = false;
        return initialized;
    }

    /**
     * @return 0 only for a held licence, which the stand-in never has; else LICENSE_NOT_INIT's status
     */
    public Integer validate(byte[] licenseData, String productCode) {
        return initialized ? 0 : LicenseErrorCode.LICENSE_NOT_INIT.getStatus();
    }
}
