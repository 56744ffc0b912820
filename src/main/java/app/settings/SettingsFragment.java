/*
 * Holds the app's settings as static flags and shows them as switches. onCreateView sets each
 * switch to its flag's current value and attaches a listener that writes the flag back on click.
 * The flags start false; SettingsDialogFragment loads them from preferences before this page is
 * built.
 */
package app.settings;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;

import id.ixmenex.my.R;

import app.ui.binding.SettingsBindingBase;

public final class SettingsFragment extends Fragment {

    /**
     * Static, so every class in the process reads and writes the same values; the listeners write
     * them, and nothing here persists them.
     */
    public static boolean disableUpdate;
    public static boolean launchAtBoot;
    public static boolean openLastWatched;

    public static boolean sortFavorite;
    public static boolean sortCategory;
    public static boolean sortChannel;
    public static boolean optimizePrebuffer;

    public static boolean disableNavigation;
    public static boolean reverseNavigation;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        SettingsBindingBase binding = (SettingsBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_settings, container, false, ViewDataBinding.checkAndCastToBindingComponent(null));

        // Update Checker
        binding.disableUpdateSwitch.setChecked(disableUpdate);
        // The index passed to each listener selects the flag it writes. It must match the case
        // order in SettingToggleListener or SettingToggleGroupListener, or clicking one switch
        // changes another setting.
        binding.disableUpdateSwitch.setOnClickListener(new SettingToggleListener(binding.disableUpdateSwitch, 0));

        // Launch At Boot
        binding.launchAtBootSwitch.setChecked(launchAtBoot);
        // Three switches use the group listener, where indices 0, 1 and 2 mean launchAtBoot,
        // sortFavorite and sortChannel.
        binding.launchAtBootSwitch.setOnClickListener(new SettingToggleGroupListener(binding.launchAtBootSwitch, 0));

        // Open Last Watched
        binding.openLastWatchedSwitch.setChecked(openLastWatched);
        binding.openLastWatchedSwitch.setOnClickListener(new SettingToggleListener(binding.openLastWatchedSwitch, 1));

        // Sort Favorite
        binding.sortFavoriteSwitch.setChecked(sortFavorite);
        binding.sortFavoriteSwitch.setOnClickListener(new SettingToggleGroupListener(binding.sortFavoriteSwitch, 1));

        // Sort Category
        binding.sortCategorySwitch.setChecked(sortCategory);
        binding.sortCategorySwitch.setOnClickListener(new SettingToggleListener(binding.sortCategorySwitch, 2));

        // Sort Channel
        binding.sortChannelSwitch.setChecked(sortChannel);
        binding.sortChannelSwitch.setOnClickListener(new SettingToggleGroupListener(binding.sortChannelSwitch, 2));

        // Optimize Prebuffer
        binding.optimizePrebufferSwitch.setChecked(optimizePrebuffer);
        binding.optimizePrebufferSwitch.setOnClickListener(new SettingToggleListener(binding.optimizePrebufferSwitch, 3));

        // Disable Navigation
        binding.disableNavigationSwitch.setChecked(disableNavigation);
        // Unlike the others, this listener also receives the whole binding.
        binding.disableNavigationSwitch.setOnClickListener(new NavigationSwitchListener(binding.disableNavigationSwitch, 1, binding));

        // Reverse Navigation
        binding.reverseNavigationSwitch.setEnabled(!disableNavigation);
        binding.reverseNavigationSwitch.setChecked(reverseNavigation);
        binding.reverseNavigationSwitch.setOnClickListener(new SettingToggleListener(binding.reverseNavigationSwitch, 4));

        return binding.getRoot();
    }
}
