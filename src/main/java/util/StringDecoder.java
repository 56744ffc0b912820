/*
 * A static identity function: decode returns its argument as is, so null comes back as null.
 */
package util;

/**
 * Hands the text on unchanged. It decodes nothing: the strings passed in are used as written.
 */
public final class StringDecoder {
    private StringDecoder() {
    }

    public static String decode(String text) {
        return text;
    }
}
