/*
 * Posted to the splash screen to replace its status text with a string resource.
 */
package dispatch;

import id.ixmenex.my.SplashActivity;

/**
 * Shows a status on the splash screen (kind 2: the string resource goes into the splash text).
 */
public final class SplashStatusTask implements Runnable {
    public final int messageId;
    public final int kind;
    public final SplashActivity activity;

    public SplashStatusTask(int messageId, int kind, SplashActivity activity) {
        this.messageId = messageId;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // setText(int) resolves messageId as a string resource, so it must be a valid resource id,
        // and like any view update it has to run on the main thread.
        activity.binding.splashText.setText(messageId);
    }
}
