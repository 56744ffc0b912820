package app.listeners;

import android.content.Intent;
import android.view.View;

import app.settings.SearchDialogFragment;
import app.settings.SettingsDialogFragment;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.UpdaterActivity;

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
                d0.j_2 dialog = new SearchDialogFragment();
                d0.w_2 fragmentManager = activity.v();
                dialog.R(new d0.a_2(fragmentManager));
                return;
            }
            case 1: {
                d0.j_2 dialog = new SettingsDialogFragment();
                d0.w_2 fragmentManager = activity.v();
                dialog.R(new d0.a_2(fragmentManager));
                return;
            }
            default:
                activity.startActivity(new Intent(activity, UpdaterActivity.class));
                return;
        }
    }
}
