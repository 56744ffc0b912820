/*
 * Maps the PlayerActivity control buttons by mode. Mode 0 closes the player, 1 jumps to the
 * default position, 2 restarts playback, and any other value opens the settings.
 */
package app.listeners;

import android.view.View;

import id.ixmenex.my.PlayerActivity;

import com.google.android.exoplayer2.ExoPlayer;

public final class PlayerControlsClickListener implements View.OnClickListener {
    public final int mode;
    public final PlayerActivity activity;

    public PlayerControlsClickListener(PlayerActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        PlayerActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                ExoPlayer player = activity.mediaPlayer;
                // mediaPlayer can be null; in that case this click does nothing.
                if (player != null) {
                    // For a live stream the default position is the live edge.
                    player.seekToDefaultPosition();
                }
                return;
            }
            case 2:
                activity.restartPlayback(0);
                return;
            default:
                activity.openSettings();
                return;
        }
    }
}
