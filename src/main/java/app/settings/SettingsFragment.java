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

/**
 * Settings page. Its static flags are loaded from preferences by SettingsDialogFragment before
 * this view is built. Each switch shows one flag, and clicks write the flag back.
 */
public final class SettingsFragment extends Fragment {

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
        binding.secondSwitch.setChecked(disableUpdate);
        binding.secondSwitch.setOnClickListener(new SettingToggleListener(binding.secondSwitch, 0));

        // Launch At Boot
        binding.thirdSwitch.setChecked(launchAtBoot);
        binding.thirdSwitch.setOnClickListener(new SettingToggleGroupListener(binding.thirdSwitch, 0));

        // Open Last Watched
        binding.fourthSwitch.setChecked(openLastWatched);
        binding.fourthSwitch.setOnClickListener(new SettingToggleListener(binding.fourthSwitch, 1));

        // Sort Favorite
        binding.ninthSwitch.setChecked(sortFavorite);
        binding.ninthSwitch.setOnClickListener(new SettingToggleGroupListener(binding.ninthSwitch, 1));

        // Sort Category
        binding.seventhSwitch.setChecked(sortCategory);
        binding.seventhSwitch.setOnClickListener(new SettingToggleListener(binding.seventhSwitch, 2));

        // Sort Channel
        binding.eighthSwitch.setChecked(sortChannel);
        binding.eighthSwitch.setOnClickListener(new SettingToggleGroupListener(binding.eighthSwitch, 2));

        // Optimize Prebuffer
        binding.fifthSwitch.setChecked(optimizePrebuffer);
        binding.fifthSwitch.setOnClickListener(new SettingToggleListener(binding.fifthSwitch, 3));

        // Disable Navigation
        binding.firstSwitch.setChecked(disableNavigation);
        binding.firstSwitch.setOnClickListener(new NavigationSwitchListener(binding.firstSwitch, 1, binding));

        // Reverse Navigation
        binding.sixthSwitch.setEnabled(!disableNavigation);
        binding.sixthSwitch.setChecked(reverseNavigation);
        binding.sixthSwitch.setOnClickListener(new SettingToggleListener(binding.sixthSwitch, 4));

        return binding.getRoot();
    }
}
