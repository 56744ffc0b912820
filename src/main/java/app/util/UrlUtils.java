/*
 * Derives a file name for a download from its link.
 */
package app.util;

import android.net.Uri;

/**
 * File names taken from download links.
 */
public final class UrlUtils {
    private UrlUtils() {
    }

    /** The last path segment of the link, or "download" when the link has none. */
    public static String fileNameFromUrl(String url) {
        String segment = Uri.parse(url).getLastPathSegment();
        // A link ending in a segment such as app.apk gives app.apk; a link with no path gives
        // null, replaced by download.
        return segment == null || segment.isEmpty() ? "download" : segment;
    }
}
