package com.jalravik.lkms.android.sdk.deviceenvironment;

import android.content.Context;

import java.util.Date;

import app.license.config.LicenseErrorCode;
import app.license.error.LicenseDataException;
import app.license.model.Feature;
import app.license.model.LicenseImpl;

/**
 * STAND-IN for the device's native licence holder (liblicense-holder-lkms), which is not
 * available here. It refuses every licence: initialize() takes none (it cannot check a licence's
 * signature), so nothing is ever held. validate() reads the licence's features and answers with
 * the status of what it finds wrong first: a format it can't read, a missing feature, an expired
 * feature, else LICENSE_NOT_INIT (no licence held). It never answers 0.
 */
public class DeviceEnvironment {

    public DeviceEnvironment(Context context) {
    }

    public static void resetEnvironment(Context context) {
    }

    /**
     * @return false: the stand-in holds no licence
     */
    public boolean initialize(byte[] licenseData) {
        return false;
    }

    public Integer validate(byte[] licenseData, String productCode) {
        LicenseImpl license;
        try {
            license = new LicenseImpl(null, null, null, licenseData);
        } catch (LicenseDataException e) {
            return LicenseErrorCode.LICENCE_FORMAT_INVALID.getStatus();
        }
        for (Feature feature : license.getFeatures()) {
            if (feature.getName().equals(productCode)) {
                return feature.getExpiryDate().before(new Date())
                        ? LicenseErrorCode.LICENSE_EXPIRED.getStatus()
                        : LicenseErrorCode.LICENSE_NOT_INIT.getStatus();
            }
        }
        return LicenseErrorCode.LICENSE_FEATURE_NOT_FOUND.getStatus();
    }
}
