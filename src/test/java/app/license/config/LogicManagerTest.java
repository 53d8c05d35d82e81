/*
 * Runs the licence requests that LogicManager returns for CREATE_LICENSE and
 * CREATE_LICENSE_WITH_APIKEY against a local LicenceServerStandIn, which is started before and
 * closed after each test. The refusal helper executes a request with a Bundle of PARAM_ entries
 * and returns the LicenseException it throws. Each test then checks which exception type was
 * chosen and, where the server was reached, the one method and path it recorded as refused. The
 * last test alternates a closed port with the live server, so each call's error comes from its own
 * connection and not from an earlier refusal.
 */
package app.license.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import android.content.Context;
import android.os.Bundle;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Random;

import app.license.error.ApiException;
import app.license.error.LicenseException;
import app.license.error.ProfileNotFoundException;
import app.license.error.ProfileOrApiKeyNotFoundException;
import app.license.request.LicenseRequest;
import app.license.request.RequestType;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import stubs.lkms.LicenceServerStandIn;

/** The legacy licence requests registered in LogicManager, against the refusing server stand-in. */
@RunWith(RobolectricTestRunner.class)
public class LogicManagerTest {

    private LicenceServerStandIn server;
    private final Context context = RuntimeEnvironment.getApplication();

    @Before
    public void startServer() throws Exception {
        server = new LicenceServerStandIn();
    }

    @After
    public void stopServer() {
        server.close();
    }

    /**
     * Returns the exception that handle throws; fail() throws an AssertionError, so the return
     * null after it is never reached and callers always get a non-null exception.
     */
    private LicenseException refusal(RequestType type, Bundle params) {
        // execute(type) gives the request object registered for that RequestType, and handle reads
        // its inputs from the Bundle's PARAM_ keys.
        LicenseRequest request = LogicManager.getInstance(context).execute(type);
        try {
            request.handle(context, params);
        } catch (LicenseException e) {
            return e;
        }
        fail(type + " was not refused");
        return null;
    }

    @Test
    public void createLicenseSendsTheProtectedSessionAndIsRefused() {
        byte[] activationData = new byte[80];
        // A Random seeded with 1 fills the 80 activation bytes identically on every run, so a
        // failure reproduces exactly.
        new Random(1).nextBytes(activationData);
        Bundle params = new Bundle();
        params.putString("PARAM_URL", server.url());
        params.putByteArray("PARAM_ACTIVATION_DATA", activationData);

        LicenseException e = refusal(RequestType.CREATE_LICENSE, params);

        assertEquals(ProfileNotFoundException.class, e.getClass());
        // Exactly one refused call is expected, a POST to /v1/licenses/, and it surfaces as
        // ProfileNotFoundException.
        assertEquals(1, server.refusals().size());
        assertEquals("POST", server.refusals().get(0).method);
        assertEquals("/v1/licenses/", server.refusals().get(0).path);
    }

    /**
     * Shared inputs for the API-key request; only the URL varies, so the same Bundle can point at
     * the live server or at a closed port.
     */
    private static Bundle apiKeyParams(String url) {
        Bundle params = new Bundle();
        params.putString("PARAM_URL", url);
        params.putString("PARAM_APIKEY", "api-key");
        params.putString("PARAM_PROFILE_ID", "profile");
        return params;
    }

    @Test
    public void createLicenseWithApiKeyAsksForActivationDataAndIsRefused() {
        LicenseException e = refusal(RequestType.CREATE_LICENSE_WITH_APIKEY, apiKeyParams(server.url()));

        assertEquals(ProfileOrApiKeyNotFoundException.class, e.getClass());
        assertEquals(1, server.refusals().size());
        assertEquals("GET", server.refusals().get(0).method);
        assertEquals("/v1/activationData/", server.refusals().get(0).path);
    }

    @Test
    public void aFailedConnectionAfterARefusalEndsInTheConnectionsError() throws Exception {
        String closed;
        // Port 0 lets the system pick a free loopback port, and the socket closes when the try
        // block ends, leaving a URL whose port this listener no longer answers.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closed = "http://127.0.0.1:" + socket.getLocalPort() + "/";
        }

        // The order matters: failed connection, refusal, failed connection again; the third
        // assertion shows the refusal in between does not change what the later failed connection
        // reports.
        assertEquals(ApiException.class, refusal(RequestType.CREATE_LICENSE_WITH_APIKEY, apiKeyParams(closed)).getClass());
        assertEquals(ProfileOrApiKeyNotFoundException.class,
                refusal(RequestType.CREATE_LICENSE_WITH_APIKEY, apiKeyParams(server.url())).getClass());
        assertEquals(ApiException.class, refusal(RequestType.CREATE_LICENSE_WITH_APIKEY, apiKeyParams(closed)).getClass());
    }
}
