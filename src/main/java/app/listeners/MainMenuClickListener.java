/*
 * Serves the MainActivity menu buttons, chosen by mode. Mode 0 opens the search dialog, mode 1 the
 * settings dialog, and any other value starts the UpdaterActivity. Both dialogs are shown through
 * the activity's support fragment manager, without a tag, so each click creates a fresh dialog
 * instance.
 */
package app.listeners;

import android.content.Intent;
import android.view.View;

import app.settings.SearchDialogFragment;
import app.settings.SettingsDialogFragment;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.UpdaterActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

public final class MainMenuClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainMenuClickListener(MainActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        MainActivity activity = this.activity;
        switch (this.mode) {
            case 0: {
                DialogFragment dialog = new SearchDialogFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, null);
                return;
            }
            case 1: {
                DialogFragment dialog = new SettingsDialogFragment();
                FragmentManager fragmentManager = activity.getSupportFragmentManager();
                dialog.show(fragmentManager, null);
                return;
            }
            default:
                // This explicit Intent is started from the activity itself, so no
                // FLAG_ACTIVITY_NEW_TASK is required.
                activity.startActivity(new Intent(activity, UpdaterActivity.class));
                return;
        }
    }
}
