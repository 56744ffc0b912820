package app.dispatch;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;

/**
 * A [HostnameVerifier] that applies the platform's SSL hostname validation checks.
 *
 * This verifier hands every hostname and SSL session to the platform's default verifier.
 */
public final class TrustAllHostnames implements HostnameVerifier {
    /**
     * Verifies the hostname with the platform's default hostname verifier.
     *
     * @param hostname The hostname contained in the URL.
     * @param session The [SSLSession] negotiated for the connection.
     * @return [true] if the hostname matches the session's certificate.
     */
    @Override
    public final boolean verify(String hostname, SSLSession session) {
        return HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
    }
}
