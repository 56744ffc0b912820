/*
 * Click listener that copies a switch's new checked state into one of three SettingsFragment
 * flags, chosen by index: 0 is launchAtBoot, 1 is sortFavorite, and any other value is
 * sortChannel. Both sort flags also mark the playlist as changed.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingToggleGroupListener implements View.OnClickListener {

    public final int index;
    public final SwitchCompat switchView;

    public SettingToggleGroupListener(SwitchCompat switchView, int index) {
        this.index = index;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View button) {
        switch (index) {
            case 0:
                // isChecked already holds the new state, since a compound button toggles before it
                // calls its click listener.
                SettingsFragment.launchAtBoot = switchView.isChecked();
                return;
            case 1:
                SettingsFragment.sortFavorite = switchView.isChecked();
                SettingsDialogFragment.playlistChanged = true;
                return;
            default:
                SettingsFragment.sortChannel = switchView.isChecked();
                SettingsDialogFragment.playlistChanged = true;
                return;
        }
    }
}
