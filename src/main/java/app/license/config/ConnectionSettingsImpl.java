/*
 * Mutable, serializable holder for ConnectionSettings. Only the timeout has a setter, so the three
 * TLS members stay null unless a subclass assigns the protected fields.
 */
package app.license.config;

import java.io.Serializable;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public class ConnectionSettingsImpl implements ConnectionSettings, Serializable {
    /**
     * Starting timeout for each new instance; the code that reads getTimeout decides the unit.
     */
    private static long DEFAULT_TIMEOUT = 60;
    /**
     * No setter exists for the socket factory, trust manager or hostname verifier, so their
     * getters return null here unless a subclass fills them.
     */
    protected SSLSocketFactory   socketFactory = null;
    protected X509TrustManager   trustManager = null;
    protected HostnameVerifier   hostnameVerifier = null;
    protected long timeout = DEFAULT_TIMEOUT;

    @Override
    public long getTimeout() {
        return timeout;
    }

    @Override
    public HostnameVerifier getHostnameVerifier() {
        return hostnameVerifier;
    }

    @Override
    public X509TrustManager getTrustManager() {
        return trustManager;
    }

    @Override
    public SSLSocketFactory getSocketFactory() {
        return socketFactory;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }
}
