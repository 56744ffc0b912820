/*
 * Moves from the splash to the main screen: it starts MainActivity, then finishes the splash so
 * Back does not lead back to it.
 */
package tasks;

import android.content.Intent;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.SplashActivity;

/**
 * Leaves the splash screen (kind 22): starts MainActivity and closes the splash.
 */
public final class NavigationTask implements Runnable {
    public final int kind;
    public final SplashActivity activity;

    public NavigationTask(int kind, SplashActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // A splash that is already finishing, for example one closed while this task was pending,
        // starts nothing.
        if (activity.isFinishing()) {
            return;
        }
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
