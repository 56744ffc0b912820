/*
 * Hosts a full-screen tabbed settings dialog. onCreateView resolves its required views, loads
 * every SettingsFragment flag from SharedPreferences, and then attaches a pager whose pages are
 * the settings and about fragments. Toggle listeners may raise playlistChanged while the dialog is
 * open. onDestroyView turns that flag into a local broadcast.
 */
package app.settings;

import app.channels.WindowUtil;

import app.dispatch.DeviceIdStore;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.tabs.TabLayout;

import androidx.fragment.app.FragmentPagerAdapter;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import androidx.appcompat.app.AppCompatDialog;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import id.ixmenex.my.R;

public final class SettingsDialogFragment extends DialogFragment {

    /**
     * Page instances are created once per dialog and handed out as-is by the adapter. pages and
     * tabTitles must keep the same length and order, or getPageTitle indexes past tabTitles.
     */
    public final Fragment[] pages = new Fragment[]{
        new SettingsFragment(),
        new AboutFragment()
    };
    public final Integer[] tabTitles = new Integer[]{
        R.string.tab_settings,
        R.string.tab_about
    };
    public final DeviceIdStore preferences = new DeviceIdStore();
    /**
     * Static and process-wide: cleared in onCreateView, raised by the sort toggles, and read in
     * onDestroyView. It stays set after the dialog closes until the next dialog clears it.
     */
    public static boolean playlistChanged;

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Nothing is sent unless a playlist-affecting switch was clicked during this view's
        // lifetime.
        if (playlistChanged) {
            // Send Playlist Callback
            Context context = requireContext();
            LocalBroadcastManager manager = LocalBroadcastManager.getInstance(context);
            // Sent through LocalBroadcastManager, so only receivers in this process registered for
            // the MAIN_CALLBACK action get it, with UPDATE_PLAYLIST in the extra of the same name.
            manager.sendBroadcast(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "UPDATE_PLAYLIST"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's dialog (DialogFragment.getDialog()), null before onCreateDialog.
        Dialog dialog = getDialog();

        // Skipped when there is no dialog or window; otherwise the window is stretched to fill the
        // screen before WindowUtil configures it below.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null)
                WindowUtil.configure(window);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new AppCompatDialog(requireContext(), R.style.Dialog_FullScreen);
        dialog.setTitle(R.string.settings);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_dialog_settings, container, false);

        // i always names the view looked up last, so when a lookup fails the exception below
        // reports the first missing ID. For example, a missing saveButton leaves i at
        // R.id.saveButton.
        int i = R.id.restoreButton;
        Button restoreButton = ViewBindings.findChildViewById(view, R.id.restoreButton);
        if (restoreButton != null) {
            i = R.id.saveButton;
            Button saveButton = ViewBindings.findChildViewById(view, R.id.saveButton);
            if (saveButton != null) {
                i = R.id.tabLayout;
                TabLayout tabLayout = ViewBindings.findChildViewById(view, R.id.tabLayout);
                if (tabLayout != null) {
                    i = R.id.tabViewPager;
                    ViewPager viewPager = ViewBindings.findChildViewById(view, R.id.tabViewPager);
                    if (viewPager != null) {
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;

                        // Reset Playlist Changed
                        playlistChanged = false;

                        // Restore Settings
                        SharedPreferences sharedPreferences = preferences.preferences;
                        // Each flag defaults to false when its key has never been written.
                        SettingsFragment.disableUpdate = sharedPreferences.getBoolean("DISABLE_UPDATE", false);
                        SettingsFragment.launchAtBoot = sharedPreferences.getBoolean("LAUNCH_AT_BOOT", false);
                        SettingsFragment.openLastWatched = sharedPreferences.getBoolean("OPEN_LAST_WATCHED", false);
                        SettingsFragment.sortFavorite = sharedPreferences.getBoolean("SORT_FAVORITE", false);
                        SettingsFragment.sortCategory = sharedPreferences.getBoolean("SORT_CATEGORY", false);
                        SettingsFragment.sortChannel = sharedPreferences.getBoolean("SORT_CHANNEL", false);
                        SettingsFragment.optimizePrebuffer = sharedPreferences.getBoolean("OPTIMIZE_PREBUFFER", false);
                        SettingsFragment.disableNavigation = sharedPreferences.getBoolean("DISABLE_NAVIGATION", false);
                        SettingsFragment.reverseNavigation = sharedPreferences.getBoolean("REVERSE_NAVIGATION", false);

                        // Set only after the flags are loaded, so the settings page that the pager
                        // creates shows the restored values.
                        viewPager.setAdapter(new SettingsDialogFragment.SettingsPagerAdapter(getChildFragmentManager()));
                        tabLayout.setupWithViewPager(viewPager);

                        restoreButton.setOnClickListener(new DialogActionListener(4, this));

                        saveButton.setOnClickListener(new DialogCloseListener(6, this));
                        return linearLayoutCompat;
                    } else
                        i = R.id.tabViewPager;
                } else
                    i = R.id.tabLayout;
            } else
                i = R.id.saveButton;
        }
        // Reached only when a required view is absent; the layout cannot be used, so it fails with
        // that view's resource name.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class SettingsPagerAdapter extends FragmentPagerAdapter {

        public SettingsPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            // Two with the current pages array.
            return pages.length;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            // Unboxes the string resource ID; i must be below tabTitles.length.
            int j = tabTitles[i];
            String title = SettingsDialogFragment.this.getResources().getString(j);
            return title;
        }

        @Override
        public Fragment getItem(int i) {
            // Returns the preallocated instance. FragmentPagerAdapter asks for an item only when
            // the fragment for that position is not already in the child manager.
            return pages[i];
        }
    }
}
