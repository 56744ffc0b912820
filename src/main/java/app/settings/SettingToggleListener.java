/*
 * Click listener that writes a switch's checked state into a SettingsFragment flag selected by
 * index: 0 disableUpdate, 1 openLastWatched, 2 sortCategory, 3 optimizePrebuffer, anything else
 * reverseNavigation. Only sortCategory also sets playlistChanged.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

public final class SettingToggleListener implements View.OnClickListener {

    public final int index;
    public final SwitchCompat switchView;

    public SettingToggleListener(SwitchCompat switchView, int index) {
        this.index = index;
        this.switchView = switchView;
    }

    @Override
    public void onClick(View button) {
        // Only the in-memory static changes here; nothing in this class stores it.
        switch (index) {
            case 0:
                SettingsFragment.disableUpdate = switchView.isChecked();
                return;
            case 1:
                SettingsFragment.openLastWatched = switchView.isChecked();
                return;
            case 2:
                SettingsFragment.sortCategory = switchView.isChecked();
                SettingsDialogFragment.playlistChanged = true;
                return;
            case 3:
                SettingsFragment.optimizePrebuffer = switchView.isChecked();
                return;
            default:
                SettingsFragment.reverseNavigation = switchView.isChecked();
                return;
        }
    }
}
