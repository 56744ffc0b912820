/*
 * Classifies a catalog by checking every channel of every category with isM3uStream. One channel
 * that is not M3U/HLS makes the whole catalog non-M3U, and a catalog with no channels at all is
 * not M3U either.
 */
package util;

import java.util.ArrayList;
import java.util.Locale;

import app.playlist.model.Catalog;
import app.playlist.model.Category;
import app.playlist.model.Channel;

/**
 * Answers about a loaded catalog for MainActivity.applyPlaylist.
 */
public final class PlaylistUtil {
    private PlaylistUtil() {
    }

    /**
     * Whether the catalog is an M3U playlist: it holds channels and every one of them streams an
     * M3U/HLS playlist (manifest type "hls", "m3u" or "m3u8", or a stream URL whose path ends in
     * .m3u or .m3u8). applyPlaylist keeps a leading "all" group of such a catalog.
     */
    public static boolean isM3u(Catalog catalog) {
        if (catalog == null || catalog.getCategories() == null) {
            return false;
        }
        boolean any = false;
        for (Category category : catalog.getCategories()) {
            ArrayList<Channel> channels = category.getChannels();
            if (channels == null) {
                continue;
            }
            for (Channel channel : channels) {
                // Stops at the first non-M3U channel, so nothing after it is examined.
                if (!isM3uStream(channel)) {
                    return false;
                }
                any = true;
            }
        }
        return any;
    }

    private static boolean isM3uStream(Channel channel) {
        String type = channel.getManifestType();
        // A manifest type naming HLS or M3U decides at once; any other type, such as "dash", falls
        // through to the URL, so a "dash" channel with an .m3u8 URL still counts.
        if (type != null) {
            String t = type.trim().toLowerCase(Locale.ROOT);
            if (t.equals("hls") || t.equals("m3u") || t.equals("m3u8")) {
                return true;
            }
        }
        String url = channel.getStreamUrl();
        if (url == null) {
            return false;
        }
        // The URL is lower-cased and cut at the earlier of '?' and '#': "A/LIVE.M3U8?token=1"
        // becomes "a/live.m3u8" and counts, while "a/index.mp4#x.m3u8" becomes "a/index.mp4" and
        // does not.
        String path = url.toLowerCase(Locale.ROOT);
        int end = path.length();
        int query = path.indexOf('?');
        if (query >= 0) {
            end = query;
        }
        int fragment = path.indexOf('#');
        if (fragment >= 0 && fragment < end) {
            end = fragment;
        }
        path = path.substring(0, end);
        return path.endsWith(".m3u") || path.endsWith(".m3u8");
    }
}
