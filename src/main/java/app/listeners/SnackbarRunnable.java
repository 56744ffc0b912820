/*
 * Performs a MainActivity snackbar task when run. Mode 0 shows the account-request failure
 * snackbar with a retry action; any other mode clears the activity's snackbarVisible flag.
 */
package app.listeners;

import com.google.android.material.snackbar.Snackbar;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.R;

public final class SnackbarRunnable implements Runnable {
    public final int mode;
    public final MainActivity activity;

    public SnackbarRunnable(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                Snackbar snackbar = activity.makeSnackbar(R.string.account_request_failed);
                // Mode 2 makes the retry action reload the activity and then dismiss the bar.
                snackbar.setAction(R.string.action_retry, new SnackbarActionListener(activity, snackbar, 2));
                snackbar.show();
                return;
            }
            default:
                activity.snackbarVisible = false;
                return;
        }
    }
}
