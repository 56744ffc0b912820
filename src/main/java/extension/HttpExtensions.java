package extension;

import network.ResponseBodies;

import okhttp3.Response;

/**
 * The name MainActivity uses for network.ResponseBodies (one body reader under two names).
 */
public final class HttpExtensions {
    private HttpExtensions() {
    }

    public static String readBody(Response response) {
        return ResponseBodies.readBody(response);
    }
}
