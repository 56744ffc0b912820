package channels;

import android.view.Window;

/**
 * The name UpdaterActivity uses for app.channels.WindowUtil (one helper under two names): hides
 * the system bars of the activity window.
 */
public final class WindowHelper {

    private WindowHelper() {
    }

    public static void hideSystemUi(Window window) {
        app.channels.WindowUtil.configure(window);
    }
}
