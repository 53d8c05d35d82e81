/*
 * Read-only view of the timeout and TLS pieces that NetworkManager.configure passes to each
 * registered network module.
 */
package app.license.config;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

public interface ConnectionSettings {
    long getTimeout();
    HostnameVerifier getHostnameVerifier();
    X509TrustManager getTrustManager();
    SSLSocketFactory getSocketFactory();
}
