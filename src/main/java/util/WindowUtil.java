package util;

import android.view.Window;

/**
 * The name MainActivity uses for app.channels.WindowUtil (one helper under two names): hides the
 * system bars of the activity window.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    public static void hideSystemBars(Window window) {
        app.channels.WindowUtil.configure(window);
    }
}
