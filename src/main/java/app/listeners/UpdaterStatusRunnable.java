/*
 * A Runnable that puts one message into the updater's status text on the UI thread.
 */
package app.listeners;

import id.ixmenex.my.UpdaterActivity;

/**
 * Shows a message in the updater's status text (kind 8), e.g. "Canceled!" or a download error.
 */
public final class UpdaterStatusRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String message;

    /**
     * The message is stored as given; a null message is passed to setText as it is.
     */
    public UpdaterStatusRunnable(Object target, int kind, String message) {
        this.target = target;
        this.kind = kind;
        this.message = message;
    }

    @Override
    public final void run() {
        ((UpdaterActivity) target).binding.statusText.setText(message);
    }
}
