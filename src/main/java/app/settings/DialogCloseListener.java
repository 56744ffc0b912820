/*
 * Click listener shared by three dialogs to close them. Kinds 4 and 5 only dismiss their dialog.
 * Any other kind saves the static switch states of SettingsFragment to the dialog's
 * SharedPreferences and then dismisses it, so the save must finish before the close.
 */
package app.settings;

import android.content.SharedPreferences;
import android.view.View;

/**
 * Closing buttons of the dialogs (kinds 4 to 6).
 * kind 4: SubscriptionDialogFragment's close button.
 * kind 5: SearchDialogFragment's close button.
 * kind 6: SettingsDialogFragment's Save button: writes the nine switches to their preference keys,
 * then closes (closing broadcasts UPDATE_PLAYLIST when a sort switch was clicked).
 */
public final class DialogCloseListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public DialogCloseListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onClick(View view) {
        // Any kind other than 4 or 5 goes to the save branch, so the target must then be a
        // SettingsDialogFragment.
        switch (kind) {
            case 4:
                ((SubscriptionDialogFragment) target).dismiss();
                return;
            case 5:
                ((SearchDialogFragment) target).dismiss();
                return;
            default: {
                SettingsDialogFragment fragment = (SettingsDialogFragment) target;
                // Only the values are put into one editor; none is stored until the commit below.
                SharedPreferences.Editor editor = fragment.preferences.preferences.edit();
                // The statics hold the states set by the switches or by Restore, and each is
                // written under its own key, so a key spelled differently here would not be read
                // back.
                editor.putBoolean("DISABLE_NAVIGATION", SettingsFragment.disableNavigation);
                editor.putBoolean("DISABLE_UPDATE", SettingsFragment.disableUpdate);
                editor.putBoolean("LAUNCH_AT_BOOT", SettingsFragment.launchAtBoot);
                editor.putBoolean("OPEN_LAST_WATCHED", SettingsFragment.openLastWatched);
                editor.putBoolean("OPTIMIZE_PREBUFFER", SettingsFragment.optimizePrebuffer);
                editor.putBoolean("REVERSE_NAVIGATION", SettingsFragment.reverseNavigation);
                editor.putBoolean("SORT_CATEGORY", SettingsFragment.sortCategory);
                editor.putBoolean("SORT_CHANNEL", SettingsFragment.sortChannel);
                editor.putBoolean("SORT_FAVORITE", SettingsFragment.sortFavorite);
                // Written at once, so the reload that the close triggers reads the new values.
                editor.commit();
                fragment.dismiss();
            }
        }
    }
}
