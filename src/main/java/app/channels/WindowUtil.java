/*
 * Switches a window to edge-to-edge drawing and hides the system bars through the AndroidX compat
 * wrappers, so one call gives the same immersive behaviour on old and new platform levels.
 */
package app.channels;

import android.view.Window;

import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

/**
 * The app's one window helper: full-screen (immersive) windows for the activities and the
 * full-screen dialogs. The status and navigation bars are hidden and come back only as transient
 * bars after a swipe from the edge.
 */
public final class WindowUtil {

    private WindowUtil() {
    }

    /**
     * The decor must stop fitting the system windows first, so the content is laid out under the
     * bars; otherwise hiding them leaves empty insets where the bars were.
     */
    public static void configure(Window window) {
        WindowCompat.setDecorFitsSystemWindows(window, false);
        WindowInsetsControllerCompat controller = new WindowInsetsControllerCompat(window, window.getDecorView());
        controller.hide(WindowInsetsCompat.Type.systemBars());
        controller.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE);
    }
}
