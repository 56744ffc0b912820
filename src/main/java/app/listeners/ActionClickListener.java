/*
 * Handles two unrelated clicks, and mode decides which one runs. With mode 0 it dismisses a
 * Snackbar and reloads the MainActivity; with any other mode it saves a CheckBox state into the
 * UpdaterActivity's preferences. The roles of target and view swap between the two modes, so
 * whoever creates the listener must pair them correctly.
 */
package app.listeners;

import android.content.SharedPreferences;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.UpdaterActivity;

public final class ActionClickListener implements View.OnClickListener {
    public final int mode;
    /**
     * Holds a Snackbar in mode 0 and an UpdaterActivity in any other mode; a wrong pairing fails
     * with ClassCastException only when the click happens.
     */
    public final Object target;
    /**
     * Holds the MainActivity in mode 0 and the CheckBox in any other mode.
     */
    public final KeyEvent.Callback view;

    public ActionClickListener(Object target, KeyEvent.Callback view, int mode) {
        this.mode = mode;
        this.target = target;
        this.view = view;
    }

    @Override
    public final void onClick(View it) {
        KeyEvent.Callback view = this.view;
        Object target = this.target;
        switch (this.mode) {
            case 0: {
                BaseTransientBottomBar bar = (Snackbar) target;
                MainActivity activity = (MainActivity) view;
                bar.dismiss();
                activity.reload();
                return;
            }
            default: {
                UpdaterActivity activity = (UpdaterActivity) target;
                CompoundButton button = (CheckBox) view;
                boolean checked = button.isChecked();
                SharedPreferences.Editor editor = activity.preferences.editor;
                // The checkbox state is stored as it is under DISABLE_UPDATE, so checked means
                // true; apply writes in the background without blocking the click.
                editor.putBoolean("DISABLE_UPDATE", checked);
                editor.apply();
                return;
            }
        }
    }
}
