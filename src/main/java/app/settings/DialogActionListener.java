/*
 * Click listener shared by three dialogs: kind selects the action and target holds the dialog,
 * cast to the type that kind expects. Clipboard and text changes take effect at once. A restore
 * only changes the static settings in SettingsFragment and the switches on screen; the stored
 * preferences keep their values until the settings dialog is saved.
 */
package app.settings;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SwitchCompat;

/**
 * Action buttons of the dialogs (kinds 2 to 4).
 * kind 2: SubscriptionDialogFragment's primary button: copies the device id, which the admin
 * needs for a subscription, to the clipboard.
 * kind 3: SearchDialogFragment's clear icon: empties the search text (the text watcher then hides
 * the results and the icon).
 * kind 4: SettingsDialogFragment's Restore button: sets every setting back to its default (off)
 * and shows it on the Settings page; nothing is stored until Save.
 */
public final class DialogActionListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogActionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 2 or 3 is treated as the settings restore, so a wrong kind fails
        // only at the cast.
        switch (kind) {
            case 2: {
                SubscriptionDialogFragment fragment = (SubscriptionDialogFragment) target;
                // The clipboard service comes from the clicked view's context, so no activity
                // reference is needed.
                ClipboardManager clipboard = (ClipboardManager) view.getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                // The label only names the clip; the device id is the text that is pasted.
                clipboard.setPrimaryClip(ClipData.newPlainText("Device ID", fragment.preferences.getDeviceId()));
                return;
            }
            case 3:
                ((SearchDialogFragment) target).binding.inputField.setText("");
                return;
            default: {
                SettingsDialogFragment fragment = (SettingsDialogFragment) target;
                // A sort option that was on changes the playlist order when it goes off.
                if (SettingsFragment.sortCategory || SettingsFragment.sortChannel || SettingsFragment.sortFavorite)
                    SettingsDialogFragment.playlistChanged = true;
                SettingsFragment.disableNavigation = false;
                SettingsFragment.disableUpdate = false;
                SettingsFragment.launchAtBoot = false;
                SettingsFragment.openLastWatched = false;
                SettingsFragment.optimizePrebuffer = false;
                SettingsFragment.reverseNavigation = false;
                SettingsFragment.sortCategory = false;
                SettingsFragment.sortChannel = false;
                SettingsFragment.sortFavorite = false;
                // Page 0 is the settings page. Its view is null while the page is not created, and
                // then only the static values are reset.
                View page = fragment.pages[0].getView();
                if (page != null)
                    resetSwitches(page);
            }
        }
    }

    /**
     * Every switch of the Settings page shows "off" again; the reverse-navigation switch is
     * enabled again because navigation is no longer disabled.
     */
    private static void resetSwitches(View view) {
        // A switch is reset and its subtree is not searched further; other groups are walked depth
        // first, so switches nested at any depth are reached.
        if (view instanceof SwitchCompat) {
            ((SwitchCompat) view).setChecked(false);
            // Every switch is enabled, which includes the reverse-navigation switch disabled
            // earlier by the navigation switch.
            view.setEnabled(true);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++)
                resetSwitches(group.getChildAt(i));
        }
    }
}
