/*
 * Implements TokenService on a native-backed license library. requestToken fetches a new license
 * on a background task. getToken loads the stored license and verifies each of its features.
 * clearToken validates the stored license again and reconfigures the remote analytics client.
 * licenseStatus is shared: getToken creates it from the license status, and requestToken's task
 * uses it, when present, to record a renewal.
 */
package unnamed;

import android.content.Context;

import app.auth.TokenService;
import app.auth.task.AsyncCallTask;
import app.auth.task.ResultCallback;
import app.error.SdkException;
import app.license.config.ConnectionSettings;
import app.license.error.LicenseException;
import app.license.error.ResourceException;
import app.license.model.Feature;
import app.license.model.License;

import java.nio.ByteBuffer;
import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

public class LicenseManager implements TokenService {
    public static LicenseManager instance = null;

    /**
     * Null until getToken has loaded a license; requestToken's task checks for null before using
     * it.
     */
    public LicenseExpirationChecker licenseStatus;

    /**
     * Only checks the argument; the context is not kept, and each method takes its own.
     */
    public LicenseManager(Context context) {
        if (context == null) {
            throw new IllegalArgumentException("Context may not be null");
        }
    }

    @Override
    public void requestToken(final Context context,
                             final ConnectionSettings connectionSettings,
                             final String url,
                             final String clientId,
                             final String clientSecret,
                             ResultCallback<License> events) {

        // Runs before the argument checks, so the stored license is loaded and its status set even
        // when the call then fails on a null url or callback.
        ensureLicense(context);
        if (url == null) {
            throw new IllegalArgumentException("url may not be null");
        }
        if (events == null) {
            throw new IllegalArgumentException("events may not be null");
        }

        AsyncCallTask<License> task = new AsyncCallTask<License>(events) {
            @Override
            public License compute() throws LicenseException {
                // Creates a license from the connection settings, the url and the client
                // credentials.
                License license = com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.createLicense(context, connectionSettings, url, clientId, clientSecret);
                // licenseStatus exists only if an earlier getToken got far enough to set it; the
                // new license is then recorded as renewed.
                if(getLicenseStatus(LicenseManager.this) != null){
                    getLicenseStatus(LicenseManager.this).checkExpiration(license, com.dramevik.smartsdk.analytics.LicenseRenewalStatus.RENEWED);
                }
                return license;
            }
        };
        task.execute();
    }

    @Override
    public void clearToken(Context context) {
        // Loads two of the libraries the static block loads, here without catching
        // UnsatisfiedLinkError, so a missing library fails this call.
        System.loadLibrary("gnustl_shared");
        {
            System.loadLibrary("license-holder-lkms");
        }

        com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.validateLicense(context);

        // With analytics on but AnalyticsHub disabled, logger stays null and reconfiguring is
        // skipped; with both on, a logger that was never set throws.
        if (SdkBootstrap.analyticsEnabled) {
            Logger logger = null;
            if (AnalyticsHub.enabled) {
                logger = AnalyticsHub.logger;
                if (logger == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("logger");
                    throw null;
                }
            }
            // Only a RemoteLoggerAdapter passes this cast; any other Logger type throws
            // ClassCastException.
            RemoteLoggerAdapter remoteLoggerAdapter = (RemoteLoggerAdapter)logger;
            if (remoteLoggerAdapter != null) {
                remoteLoggerAdapter.remoteLogger.configure(SdkBootstrap.buildConfig(context));
            }
        }
    }

    @Override
    public License getToken(Context context) throws ResourceException {
        try {
            License license = com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.getLicense(context);

            isCompatibleVersion(license);

            try {
                String licenseId = license.getId();
                // Each feature is verified against the license id, and the first failure ends the
                // loop with a LicenseException.
                for (Feature fn : license.getFeatures()) {
                    com.jalravik.lkms.android.sdk.lkms_core.service.LicenseManager.verifyLicense(context, licenseId, fn.getName());
                }
                licenseStatus = new LicenseExpirationChecker(license.getStatus());
            } catch (LicenseException e){
                // A ResourceException leaves licenseStatus as it was, which may still be null.
                if(!(e instanceof ResourceException)){
                    licenseStatus = new LicenseExpirationChecker(license.getStatus());
                }
                // Matched by class name, so any exception whose name contains
                // LicenseExpiredException counts as expiry: the expiry is recorded and an
                // SdkException replaces the original exception.
                if(e.getClass().getName().contains("LicenseExpiredException")){
                    licenseStatus.checkExpiration(license, com.dramevik.smartsdk.analytics.LicenseRenewalStatus.EXPIRED);

                    throw new SdkException("License expired. Please fetch new one.");
                } else {
                    throw e;
                }
            }
            return license;
        } catch (Throwable t) {
            // sneakyThrow rethrows t with its own type, checked exceptions included, so its return
            // value is never reached.
            throw sneakyThrow(t);
        }
    }

    /**
     * Loads and checks the stored license, ignoring license errors.
     *
     * @param context
     */
    public final void ensureLicense(Context context) {
        // Only LicenseException is caught; any other throwable still propagates.
        try {
            getToken(context);
        } catch (LicenseException e) {
            // Ignore
        }
    }

    // Scans the license's length-prefixed records for an "X509" entry
    public final boolean isCompatibleVersion(License license){
        // Each record is read as a 2-byte big-endian length, a 1-byte type length, then the type
        // name; the length leaves out its own 2 bytes, so a record with length 10 moves offset
        // from 0 to 12.
        try {
            byte[] temp = license.getData();
            int offset = 0;
            while (offset < temp.length) {
                short length = ByteBuffer.wrap(temp, offset, 2).getShort();
                length += 2;
                short type_length = (short) ByteBuffer.wrap(temp, offset + 2, 1).get();
                String feature = new String(Arrays.copyOfRange(temp, offset + 3, (offset + 3) + type_length));
                // Returns false at the first record named X509, and true if no record has that
                // name.
                if (feature.equals("X509"))
                    return false;
                offset = offset + length;
            }
        } catch (Exception  e){
            final String m = "Error during lkms version check: ";
            CaptureUtils.builder(m).append(e.getMessage()).toString();
            return true;
        }
        return true;
    }

    /**
     * Static accessor that the anonymous task in requestToken uses.
     */
    public static LicenseExpirationChecker getLicenseStatus(LicenseManager licenseManager){
        return licenseManager.licenseStatus;
    }

    // Rethrows any throwable without declaring it, so license errors pass through getToken unchanged
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    static {
        // Load failures are ignored here; clearToken loads two of these libraries again and can
        // still fail at that point.
        try {
            System.loadLibrary("gnustl_shared");
            System.loadLibrary("license-holder-lkms");
            System.loadLibrary("mscengine");
            System.loadLibrary("MorphoLite");
        } catch (UnsatisfiedLinkError e) {
        }
    }
}
