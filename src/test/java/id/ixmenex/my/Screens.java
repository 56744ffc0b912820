/*
 * Shared helpers for the Robolectric tests. installedApp resets the install time and the
 * process-wide state before a test. waitFor alternates runs of the main looper with short real
 * sleeps so the network threads can answer, while advance moves the looper's clock forward for
 * delayed work. startNext turns a recorded activity start into a running activity, and texts,
 * withText and show read what a screen displays.
 */
package id.ixmenex.my;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Test helper: runs the main looper while the app's network threads answer, and shows a screen. */
final class Screens {

    /**
     * Holds static helpers only and is never instantiated.
     */
    private Screens() {
    }

    /**
     * Gives the host what a freshly started app on a device has: an install time (the device-id key
     * is made from its 13 digits), and the process-wide state of a new process (the app's companion
     * values and the local broadcast manager, which Robolectric keeps from one test to the next).
     */
    static void installedApp() throws ReflectiveOperationException {
        android.content.Context context = org.robolectric.RuntimeEnvironment.getApplication();
        // RulesTest builds the device-id key from this value: its 13 digits plus "170" give
        // "1700000000000170".
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = 1700000000000L;
        // Clearing the singleton makes the next LocalBroadcastManager.getInstance build a fresh
        // one, which drops the receivers an earlier test registered.
        java.lang.reflect.Field broadcasts = androidx.localbroadcastmanager.content.LocalBroadcastManager.class.getDeclaredField("mInstance");
        broadcasts.setAccessible(true);
        broadcasts.set(null, null);
        // Fresh empty models, so no test sees a catalog, favourites or cached account data left by
        // another.
        App.updateInfo = new app.playlist.model.UpdateInfo();
        App.catalog = new app.playlist.model.Catalog();
        App.favorites = new app.playlist.model.ChannelList();
        App.requestCache = new app.playlist.model.AccountResponse();
    }

    /** Runs the main looper until the condition holds or the time is up; returns the condition. */
    static boolean waitFor(BooleanSupplier condition, long millis) {
        // The limit is wall-clock time, not the looper's clock, because work on other threads
        // needs real time to progress.
        long end = System.currentTimeMillis() + millis;
        while (true) {
            // Runs every main-looper task that is already due, including results posted from other
            // threads since the last pass.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
            try {
                // The 25 ms pause gives those threads time instead of spinning.
                Thread.sleep(25);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as if the time were up.
                return false;
            }
        }
    }

    /** Lets scheduled main-thread work of the next period run (e.g. a 2 s postDelayed). */
    static void advance(long millis) {
        // Unlike waitFor, this moves the main looper's clock forward, so tasks posted with delays
        // up to millis run without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Starts the activity that the given one asked for, through its whole start. */
    static <T extends Activity> T startNext(Activity from, Class<T> type) {
        // getNextStartedActivity removes the recorded intent, so each start can be taken only
        // once.
        Intent next = shadowOf(from).getNextStartedActivity();
        // Returns null when nothing was started or when the next start is for another class, so
        // callers can assert on null.
        if (next == null || !type.getName().equals(next.getComponent().getClassName())) return null;
        ActivityController<T> controller = Robolectric.buildActivity(type, next);
        // setup() runs create, start, postCreate, resume and visible, so the activity is ready for
        // use.
        return controller.setup().get();
    }

    /** The texts of the visible text views of a screen, one per line. */
    static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // A view that is not visible hides its whole subtree, so its children are not read.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            // Empty texts are left out, and each text ends with a newline, which lets tests match
            // a whole line such as "• Saluran baru\n".
            if (text != null && text.length() > 0) out.append(text).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }

    /** The first text view at or below view that shows exactly text, or null. */
    static View withText(View view, String text) {
        // The search is depth first in child order, and unlike texts it does not check visibility.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Prints what the screen shows and writes a PNG of it under target/screens. */
    static String show(Activity activity, String name) throws IOException {
        View root = activity.getWindow().getDecorView();
        String texts = texts(root);
        System.out.println("== " + name + " (" + activity.getClass().getSimpleName() + ")\n" + texts);
        // Bitmap.createBitmap rejects a zero size, so an unmeasured root is drawn into a 1 × 1
        // bitmap.
        int width = Math.max(root.getWidth(), 1), height = Math.max(root.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // Creates target/screens if needed; a later PNG with the same name replaces the earlier
        // one.
        dir.mkdirs();
        try (FileOutputStream file = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, file);
        }
        return texts;
    }
}
