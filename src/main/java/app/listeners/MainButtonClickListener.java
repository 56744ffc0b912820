/*
 * Routes three MainActivity buttons through one listener keyed by mode. Mode 0 retries, mode 1
 * opens the subscription dialog, and any other value closes the activity and ends the process.
 */
package app.listeners;

import android.view.View;

import app.settings.SubscriptionDialogFragment;

import id.ixmenex.my.MainActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class MainButtonClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainButtonClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.retry();
                return;
            case 1: {
                DialogFragment dialog = new SubscriptionDialogFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                // With a null tag the dialog can't be found by tag later, and every click adds a
                // new instance.
                dialog.show(fragmentManager, null);
                return;
            }
            default:
                activity.finish();
                // finish alone leaves the process running, so System.exit ends it right after; the
                // throw below only runs if exit ever returns.
                System.exit(0);
                throw new RuntimeException("System.exit returned normally, while it was supposed to halt JVM.");
        }
    }
}
