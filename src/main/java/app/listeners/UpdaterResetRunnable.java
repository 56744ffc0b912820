/*
 * A Runnable that returns the updater layout to its idle state; it touches views, so it must run
 * on the UI thread.
 */
package app.listeners;

import android.view.View;

import id.ixmenex.my.UpdaterActivity;

/**
 * Puts the updater screen back after a finished, failed or cancelled download (kind 19): hides
 * the progress bar and the cancel button and shows the update/later buttons again.
 */
public final class UpdaterResetRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public UpdaterResetRunnable(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        UpdaterActivity activity = (UpdaterActivity) target;
        // GONE rather than INVISIBLE, so the hidden views take no space and the button row takes
        // their place.
        activity.binding.progressBar.setVisibility(View.GONE);
        activity.binding.cancelButton.setVisibility(View.GONE);
        activity.binding.buttonLayout.setVisibility(View.VISIBLE);
    }
}
