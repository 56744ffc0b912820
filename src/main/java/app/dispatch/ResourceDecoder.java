/*
 * Turns resource text into UTF-8 bytes, so callers get bytes from it and nothing else.
 */
package app.dispatch;

import java.nio.charset.StandardCharsets;

/**
 * Hands the text of a string resource on as UTF-8 bytes. It decodes nothing: the resources hold
 * plain settings (the local server's addresses).
 */
public final class ResourceDecoder {
    public static final String TAG = "ResourceDecoder";

    private ResourceDecoder() {
    }

    public static byte[] decode(String text) {
        // Null text throws a NullPointerException; empty text gives an empty array.
        return text.getBytes(StandardCharsets.UTF_8);
    }
}
