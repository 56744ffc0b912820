/*
 * Click listener bound to one UpdaterActivity; a click closes that activity.
 */
package app.listeners;

import android.view.View;

import id.ixmenex.my.UpdaterActivity;

/**
 * The updater's "later" button (kind 3): closes the updater screen.
 */
public final class UpdaterLaterListener implements View.OnClickListener {
    public final int kind;
    public final UpdaterActivity activity;

    public UpdaterLaterListener(int kind, UpdaterActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // finish ends only the updater activity, so the user returns to the screen below.
        activity.finish();
    }
}
