/*
 * Turns a response body into a String in one call, folding both a missing body and an IOException
 * during the read into null, so callers have one case to test.
 */
package network;

import java.io.IOException;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Reads an OkHttp response body as text.
 */
public final class ResponseBodies {
    private ResponseBodies() {
    }

    /** The body as a string, or null when the response has no body or it cannot be read. */
    public static String readBody(Response response) {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            // string() reads the whole body into memory and closes it.
            return body.string();
        } catch (IOException e) {
            return null;
        }
    }
}
