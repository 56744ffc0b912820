/*
 * Closes the PlayerActivity when a button of its dialog is tapped; the dialog and the button index
 * are ignored, so any button wired to this listener exits.
 */
package app.listeners;

import android.content.DialogInterface;

import id.ixmenex.my.PlayerActivity;

public final class PlayerExitDialogListener implements DialogInterface.OnClickListener {
    public final PlayerActivity activity;

    public PlayerExitDialogListener(PlayerActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface it, int i) {
        this.activity.finish();
    }
}
