/*
 * A Runnable that shows a long toast about the install permission on the updater activity given as
 * its target.
 */
package app.listeners;

import android.widget.Toast;

import id.ixmenex.my.R;
import id.ixmenex.my.UpdaterActivity;

/**
 * Tells the user (kind 23) that installing needs the "install unknown apps" permission, before
 * the updater opens that setting.
 */
public final class UpdaterInstallNoticeRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UpdaterInstallNoticeRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        // The target must be an UpdaterActivity, or the cast throws. Toast needs the UI thread, so
        // this runs posted to it.
        UpdaterActivity activity = (UpdaterActivity) target;
        Toast.makeText(activity, R.string.install_permission_notice, Toast.LENGTH_LONG).show();
    }
}
