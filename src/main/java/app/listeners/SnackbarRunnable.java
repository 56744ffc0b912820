package app.listeners;

import com.google.android.material.snackbar.Snackbar;

import id.ixmenex.my.MainActivity;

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
                Snackbar snackbar = activity.makeSnackbar(2131886357);
                snackbar.setAction(2131886127, new SnackbarActionListener(activity, snackbar, 2));
                snackbar.show();
                return;
            }
            default:
                activity.snackbarVisible = false;
                return;
        }
    }
}
