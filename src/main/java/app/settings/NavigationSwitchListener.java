/*
 * Click listener of a settings switch that other switches depend on. Kind 1 copies its checked
 * state into SettingsFragment.disableNavigation and enables the reverse-navigation switch in the
 * binding to match; any other kind throws.
 */
package app.settings;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import app.ui.binding.SettingsBindingBase;

/**
 * A settings switch that other switches depend on.
 * kind 1: the disable-navigation switch: stores its state and enables the reverse-navigation
 * switch only while navigation is on.
 */
public final class NavigationSwitchListener implements View.OnClickListener {
    public final SwitchCompat switchView;
    public final int kind;
    public final SettingsBindingBase binding;

    public NavigationSwitchListener(SwitchCompat switchView, int kind, SettingsBindingBase binding) {
        this.switchView = switchView;
        this.kind = kind;
        this.binding = binding;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 1:
                // A switch toggles itself before its click listener runs, so isChecked already
                // gives the new state.
                SettingsFragment.disableNavigation = switchView.isChecked();
                // Reverse navigation only has a meaning while navigation works, so its switch is
                // enabled only then.
                binding.reverseNavigationSwitch.setEnabled(!SettingsFragment.disableNavigation);
                return;
            default:
                // Only kind 1 is defined, so an unknown kind fails loudly at once.
                throw new IllegalArgumentException("Unknown switch kind: " + kind);
        }
    }
}
