/*
 * Reacts to a dispatched value by logging it and ending the app's own process.
 */
package app.listeners;

import android.os.Process;
import android.util.Log;

/**
 * Reaction to an attached debugger (App.onCreate through app.dispatch.Dispatcher): logs the
 * detection and ends the app's process, so the app does not run under a debugger.
 */
public class Listener {

    /** Called with the value Dispatcher got (5..100). */
    public void onDispatch(int value) {
        // Logged first, because nothing after killProcess runs.
        Log.w("Listener", "debugger attached (" + value + "): stopping the app");
        // Killing its own pid ends the whole process at once; no activity or service lifecycle
        // callbacks run.
        Process.killProcess(Process.myPid());
    }
}
