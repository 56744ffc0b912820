package app.dispatch;

import android.content.Context;

import id.ixmenex.my.App;

import app.playlist.model.ChannelList;

import java.io.File;
import com.google.gson.Gson;
import kotlin.io.FilesKt;

public final class FavoriteStore {
    public final Context context;
    public final DeviceIdStore deviceIdStore;

    public FavoriteStore() {
        context = App.ContextProvider.getAppContext();
        deviceIdStore = new DeviceIdStore();
    }

    /**
     * The preference store under the name MainActivity reads (favoriteStore.prefs.preferences).
     */
    public final DeviceIdStore getPrefs() {
        return deviceIdStore;
    }

    public final void saveFavorite(ChannelList channelList) {
        // There is one file per selected slot. SELECTED = 2 writes Favorite-2.json, and an unset
        // value falls back to Favorite-0.json.
        File file = new File(context.getFilesDir(), "Favorite-" + deviceIdStore.preferences.getInt("SELECTED", 0) + ".json");
        try {
            // The in-memory list is replaced first, so it changes even if encoding or writing
            // fails. Such failures are dropped.
            App.handlerRegistry = channelList;
            Gson h = new Gson();
            FilesKt.writeBytes(file, CryptoHelper.encode(h.toJson(channelList)));
        } catch (Exception e) {}
    }
}
