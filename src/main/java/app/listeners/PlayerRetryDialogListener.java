/*
 * Restarts playback in the PlayerActivity, passing 0, when any button of the dialog is tapped;
 * which button it was is ignored.
 */
package app.listeners;

import android.content.DialogInterface;

import id.ixmenex.my.PlayerActivity;

public final class PlayerRetryDialogListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerRetryDialogListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface it, int i) {
        this.activity.restartPlayback(0);
    }
}
