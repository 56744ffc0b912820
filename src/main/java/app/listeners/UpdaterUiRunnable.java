/*
 * A Runnable that shows one percentage on the updater's progress bar and in its status text; it
 * must run on the UI thread.
 */
package app.listeners;

import id.ixmenex.my.R;
import id.ixmenex.my.UpdaterActivity;

/**
 * Shows the download progress on the updater screen: the percentage in the progress bar and in
 * the status text. Without a percentage it shows the finished download (100 %).
 */
public final class UpdaterUiRunnable implements Runnable {
    public final UpdaterActivity activity;
    public final int percent;

    public UpdaterUiRunnable(UpdaterActivity activity, int percent) {
        this.activity = activity;
        this.percent = percent;
    }

    public UpdaterUiRunnable(UpdaterActivity activity) {
        // The one-argument form stands for a finished download, so it shows 100.
        this(activity, 100);
    }

    @Override
    public final void run() {
        // The progress bar clamps the value to its own range.
        activity.binding.progressBar.setProgress(percent);
        // The text is built from the download_progress format with the downloading label and the
        // number, so 42 shows that label with 42.
        activity.binding.statusText.setText(
                activity.getString(R.string.download_progress, activity.getString(R.string.downloading), percent));
    }
}
