package text;

/**
 * String concatenation as the updater's changelog loop calls it.
 */
public final class TextHelper {
    private TextHelper() {
    }

    public static String append(String first, String second) {
        return first + second;
    }
}
