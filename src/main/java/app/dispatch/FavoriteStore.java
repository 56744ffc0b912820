/*
 * Saves the favorites channel list. It sets App.favorites, then writes the list's Gson JSON,
 * passed through CryptoHelper.encode, to Favorite-N.json in the app files directory. N is the
 * "SELECTED" preference, or 0 if unset, and any failure is silently dropped.
 */
package app.dispatch;

import android.content.Context;

import id.ixmenex.my.App;

import app.playlist.model.ChannelList;

import java.io.File;
import com.google.gson.Gson;
import kotlin.io.FilesKt;

public final class FavoriteStore {
    public final Context context;
    public final DeviceIdStore prefs;

    public FavoriteStore() {
        context = App.ContextProvider.getAppContext();
        prefs = new DeviceIdStore();
    }

    public final void saveFavorite(ChannelList channelList) {
        File file = new File(context.getFilesDir(), "Favorite-" + prefs.preferences.getInt("SELECTED", 0) + ".json");
        try {
            // The in-memory list is replaced before writing, so it changes even when the file
            // write fails.
            App.favorites = channelList;
            Gson h = new Gson();
            FilesKt.writeBytes(file, CryptoHelper.encode(h.toJson(channelList)));
        } catch (Exception e) {}
    }
}
