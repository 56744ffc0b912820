/*
 * Both methods pass their arguments, in the same order, to AppResourceUtil and return its bytes as
 * they are. The key is forwarded but plays no part in the result.
 */
package util;

import android.content.Context;

import app.channels.AppResourceUtil;

/**
 * The name MainActivity uses for app.channels.AppResourceUtil (one helper under two names): the
 * text of a string resource as bytes, unchanged (nothing is decoded; the key is not used).
 */
public final class RawResourceReader {
    private RawResourceReader() {
    }

    public static byte[] decryptUrl(int resourceId, Context context, String key) {
        return AppResourceUtil.getResourceBytes(resourceId, context, key);
    }

    /**
     * playlistId goes on as the fourth argument to the helper's formatted variant.
     */
    public static byte[] decryptPlaylistUrl(Context context, int resourceId, String key, String playlistId) {
        return AppResourceUtil.getFormattedResourceBytes(context, resourceId, key, playlistId);
    }
}
