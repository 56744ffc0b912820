/*
 * Forwards OkHttp's two outcomes to the handler and drops the Call, so PlaylistLoadHandler alone
 * decides what a reply or a failure means.
 */
package data;

import java.io.IOException;

import loader.PlaylistLoadHandler;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * The OkHttp callback of the playlist request (MainActivity.refreshChannels): hands the reply, or
 * the transport failure, to its PlaylistLoadHandler. Runs on OkHttp's thread.
 */
public final class PlaylistCallback implements Callback {
    public final PlaylistLoadHandler handler;

    public PlaylistCallback(PlaylistLoadHandler handler) {
        this.handler = handler;
    }

    @Override
    public final void onResponse(Call call, Response response) {
        // The handler takes over the response and closes it in its try-with-resources.
        this.handler.onResponse(response);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        this.handler.onFailure(e);
    }
}
