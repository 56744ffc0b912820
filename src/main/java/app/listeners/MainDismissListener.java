/*
 * Reloads the MainActivity whenever the dialog it is attached to is dismissed, by any means.
 */
package app.listeners;

import android.content.DialogInterface;

import id.ixmenex.my.MainActivity;

public final class MainDismissListener implements DialogInterface.OnDismissListener {
    public final MainActivity activity;

    public MainDismissListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDismiss(DialogInterface it) {
        this.activity.reload();
    }
}
