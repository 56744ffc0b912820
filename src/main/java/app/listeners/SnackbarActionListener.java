/*
 * Handles the action button of a MainActivity Snackbar; mode only changes which action runs and in
 * what order. Mode 0 retries and then dismisses, 1 dismisses and then reloads, and any other value
 * reloads and then dismisses.
 */
package app.listeners;

import android.view.View;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import id.ixmenex.my.MainActivity;

public final class SnackbarActionListener implements View.OnClickListener {
    public final int mode;
    public final Snackbar snackbar;
    public final MainActivity activity;

    public SnackbarActionListener(Snackbar snackbar, MainActivity activity) {
        // This constructor always uses mode 1.
        this.mode = 1;
        this.snackbar = snackbar;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        BaseTransientBottomBar bar = this.snackbar;
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.retry();
                bar.dismiss();
                return;
            case 1:
                bar.dismiss();
                activity.reload();
                return;
            default:
                activity.reload();
                bar.dismiss();
                return;
        }
    }

    /**
     * The argument order differs from the other constructor: the activity comes first, then the
     * snackbar, then an explicit mode; SnackbarRunnable passes 2 here.
     */
    public SnackbarActionListener(MainActivity activity, Snackbar snackbar, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.snackbar = snackbar;
    }
}
