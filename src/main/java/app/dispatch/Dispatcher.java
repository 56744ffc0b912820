/*
 * Hands an int to a replaceable Listener; when no listener is set, dispatch does nothing.
 */
package app.dispatch;

import app.listeners.Listener;

/**
 * Anti-debugger check: App.onCreate creates it only while a debugger is attached and dispatches a
 * random value from 5 to 100. dispatch hands the value to the listener, whose reaction ends the
 * app's process (see app.listeners.Listener).
 */
public final class Dispatcher {
    /**
     * Public and set from outside; when it is null, a dispatch is dropped.
     */
    public Listener listener;

    public void dispatch(int value) {
        // The field is read once into a local, so a listener set to null by another thread between
        // the check and the call cannot cause a NullPointerException.
        Listener current = listener;
        if (current != null) {
            current.onDispatch(value);
        }
    }
}
