/*
 * Links the progress of a download to the updater activity; it only holds that activity, and the
 * download side reads it from here.
 */
package app.listeners;

import app.dispatch.Downloader;

/**
 * The updater's download progress listener (kind 8, target the UpdaterActivity). ResponseWriter
 * takes the activity from {@link #target} and posts an UpdaterUiRunnable with the percentage.
 */
public final class UpdaterProgressListener implements Downloader.ProgressListener {
    public final int kind;
    /**
     * Kept as Object; readers must cast it back to UpdaterActivity themselves.
     */
    public final Object target;

    public UpdaterProgressListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }
}
