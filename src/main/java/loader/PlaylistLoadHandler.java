/*
 * Works on two threads. onResponse and onFailure run on OkHttp's thread, and either merge the
 * parsed reply into the shared catalog or record a reason; run later executes on the main thread
 * to report that reason. The reason field carries the state between the two sides and is written
 * just before runOnUiThread posts this object. A successful merge skips run entirely and goes to
 * setPlaylistOrShowError.
 */
package loader;

import java.io.IOException;

import com.google.android.material.snackbar.Snackbar;
import com.google.gson.Gson;

import app.listeners.MainViewStateRunnable;
import app.listeners.SnackbarActionListener;
import app.playlist.model.Catalog;
import id.ixmenex.my.MainActivity;
import id.ixmenex.my.R;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Kind 6: the playlist load of MainActivity.refreshChannels. Through PlaylistCallback it gets the
 * reply on OkHttp's thread, reads the JSON body (the shape of Catalog) into its catalog and hands
 * the catalog to MainActivity.setPlaylistOrShowError, which applies it on the main thread. An HTTP
 * error, an unreadable body or a transport failure keeps the reason; as a Runnable on the main
 * thread it ends the loading state and shows the reason (or, with none, that the playlist is empty)
 * in a snackbar whose action loads the playlist again.
 */
public final class PlaylistLoadHandler implements Runnable {
    /**
     * Filled in place: the reply's categories and DRM entries are appended to whatever the catalog
     * already holds, never replaced.
     */
    public final Catalog catalog;
    public final int kind;
    public final MainActivity activity;
    /**
     * Null until fail sets it; if run executes without a reason, the snackbar says the playlist is
     * empty.
     */
    public String reason;

    public PlaylistLoadHandler(Catalog catalog, int kind, MainActivity activity) {
        this.catalog = catalog;
        this.kind = kind;
        this.activity = activity;
    }

    public final void onResponse(Response response) {
        MainActivity activity = this.activity;
        Catalog catalog = this.catalog;
        // try-with-resources closes the reply on every path, including the early returns.
        try (Response reply = response) {
            if (!reply.isSuccessful()) {
                fail(activity.getString(R.string.server_error, reply.code(), reply.message()));
                return;
            }
            ResponseBody body = reply.body();
            // Gson returns null for an empty body, which counts as unreadable; a malformed body
            // throws a JsonSyntaxException, a RuntimeException caught below.
            Catalog read = body != null ? new Gson().fromJson(body.string(), Catalog.class) : null;
            if (read == null) {
                fail(activity.getString(R.string.playlist_error));
                return;
            }
            // Either list may be missing from the JSON, and a missing one adds nothing.
            if (read.getCategories() != null) {
                catalog.getCategories().addAll(read.getCategories());
            }
            if (read.getDrmLicenses() != null) {
                catalog.getDrmLicenses().addAll(read.getDrmLicenses());
            }
        } catch (IOException | RuntimeException e) {
            // A failed read, a parse error or any runtime failure while appending all become the
            // generic playlist error.
            fail(activity.getString(R.string.playlist_error));
            return;
        }
        // Reached only after a successful merge and after the reply has been closed.
        activity.setPlaylistOrShowError(catalog);
    }

    public final void onFailure(IOException e) {
        fail(this.activity.getString(R.string.connection_error));
    }

    private void fail(String reason) {
        this.reason = reason;
        // run touches views, so it is posted to the main thread instead of being called on
        // OkHttp's thread.
        this.activity.runOnUiThread(this);
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        // false switches the loading state off before the snackbar is built.
        new MainViewStateRunnable(activity, false).run();
        String reason = this.reason;
        Snackbar snackbar = activity.makeSnackbar(R.string.playlist_error);
        snackbar.setText(reason != null ? reason : activity.getString(R.string.playlist_empty));
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        // Mode 0: MainActivity.retry(), then dismiss
        snackbar.setAction(R.string.action_retry, new SnackbarActionListener(activity, snackbar, 0));
        snackbar.show();
    }
}
