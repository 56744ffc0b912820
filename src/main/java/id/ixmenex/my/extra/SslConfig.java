/*
 * Builds one shared SSLSocketFactory when the class is first loaded: a TLS SSLContext with a
 * single trust manager that forwards every check to the platform's default X509TrustManager. Key
 * managers and randomness are left at their defaults. Any setup failure becomes an
 * IllegalStateException, which during static initialisation shows up as an
 * ExceptionInInitializerError the first time the class is used.
 */
package id.ixmenex.my.extra;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * TLS settings that ClientFactory installs when the APK signature matches: a socket factory from
 * an SSLContext built on {@link TrustManagerImpl}, which checks certificates with the platform's
 * default trust store (like TrustAllHostnames, which hands hostnames to the platform verifier).
 */
public final class SslConfig {
    /**
     * Created once during class initialisation and shared by every caller.
     */
    public static final SSLSocketFactory socketFactory = createSocketFactory();

    private SslConfig() {
    }

    private static SSLSocketFactory createSocketFactory() {
        try {
            SSLContext context = SSLContext.getInstance("TLS");
            // Null key managers mean no client certificate is offered, and a null SecureRandom
            // takes the default source.
            context.init(null, new TrustManager[]{new TrustManagerImpl()}, null);
            return context.getSocketFactory();
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** An X509TrustManager that delegates every check to the platform's default one. */
    public static final class TrustManagerImpl implements X509TrustManager {
        private final X509TrustManager platform;

        public TrustManagerImpl() {
            try {
                TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
                // A null KeyStore makes the factory use the system's default trusted certificate
                // authorities.
                factory.init((KeyStore) null);
                X509TrustManager found = null;
                // The factory may return other kinds of trust manager; those are skipped, and the
                // first X509TrustManager is used.
                for (TrustManager manager : factory.getTrustManagers()) {
                    if (manager instanceof X509TrustManager) {
                        found = (X509TrustManager) manager;
                        break;
                    }
                }
                // Throwing here means a trust manager without a platform delegate is never
                // created.
                if (found == null) {
                    throw new IllegalStateException("no X509TrustManager");
                }
                platform = found;
            } catch (GeneralSecurityException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public void checkClientTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            platform.checkClientTrusted(chain, authType);
        }

        @Override
        public void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
            // A CertificateException from the platform propagates unchanged, so a rejected server
            // chain fails the TLS handshake.
            platform.checkServerTrusted(chain, authType);
        }

        @Override
        public X509Certificate[] getAcceptedIssuers() {
            return platform.getAcceptedIssuers();
        }
    }
}
