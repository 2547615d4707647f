/*
 * X509TrustManager that forwards every check to the platform's default trust manager. That manager
 * is built lazily once and cached in a static field. The boolean helpers wrap the checks, turning
 * a rejection or an empty chain into false.
 */
package com.valvator.androidmpos.network;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public class HttpsTrustManager implements X509TrustManager {

    private static TrustManager[] trustManagers;
    /**
     * Returned by getAcceptedIssuers when the platform manager cannot be built.
     */
    private static final X509Certificate[] _AcceptedIssuers = new X509Certificate[0];
    private static X509TrustManager platformTrustManager;

    /**
     * Synchronized so only one thread builds the cache. init with a null KeyStore loads the system
     * default trust store, and the first X509TrustManager found is kept. On failure the field
     * stays null, so the next call tries again.
     */
    private static synchronized X509TrustManager getPlatformTrustManager() throws CertificateException {
        if (platformTrustManager == null) {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                factory.init((KeyStore) null);
                for (TrustManager tm : factory.getTrustManagers()) {
                    if (tm instanceof X509TrustManager) {
                        platformTrustManager = (X509TrustManager) tm;
                        break;
                    }
                }
            } catch (GeneralSecurityException e) {
                // Wrapped so callers only ever see CertificateException.
                throw new CertificateException(e);
            }
            if (platformTrustManager == null) {
                throw new CertificateException("No X509TrustManager available");
            }
        }
        return platformTrustManager;
    }

    @Override
    public void checkClientTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        getPlatformTrustManager().checkClientTrusted(x509Certificates, s);
    }

    @Override
    public void checkServerTrusted(X509Certificate[] x509Certificates, String s) throws CertificateException {
        getPlatformTrustManager().checkServerTrusted(x509Certificates, s);
    }

    @Override
    public X509Certificate[] getAcceptedIssuers() {
        try {
            return getPlatformTrustManager().getAcceptedIssuers();
        } catch (CertificateException e) {
            return _AcceptedIssuers;
        }
    }

    public boolean isClientTrusted(X509Certificate[] cert) {
        // A null or empty chain is rejected without consulting the platform.
        if (cert == null || cert.length == 0) {
            return false;
        }
        try {
            // The auth type passed on is the first certificate's key algorithm, for example "RSA".
            checkClientTrusted(cert, cert[0].getPublicKey().getAlgorithm());
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }

    public boolean isServerTrusted(X509Certificate[] cert) {
        // Same rule as isClientTrusted, applied to server chains.
        if (cert == null || cert.length == 0) {
            return false;
        }
        try {
            checkServerTrusted(cert, cert[0].getPublicKey().getAlgorithm());
            return true;
        } catch (CertificateException e) {
            return false;
        }
    }
}
