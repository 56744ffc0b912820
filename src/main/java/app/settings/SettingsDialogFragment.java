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

import com.google.android.material.datepicker.p_2;
import com.google.android.material.tabs.TabLayout;

import d0.A_2;
import d0.j_2;
import d0.k_2;
import d0.v_2;

import g.s_2;

import id.ixmenex.my.R;

/**
 * Full-screen settings dialog with two tabs. It reloads the flags from preferences each time its
 * view is built, and asks for a playlist refresh on close if a sort option changed.
 */
public final class SettingsDialogFragment extends j_2 {

    /**
     * Page instances are created once per dialog and handed out as-is by the adapter. pages and
     * tabTitles must keep the same length and order, or d() indexes past tabTitles.
     */
    public final k_2[] pages = new k_2[]{
        new SettingsFragment(),
        new AboutFragment()
    };
    public final Integer[] tabTitles = new Integer[]{
        R.string.tab_settings,
        R.string.tab_about
    };
    public final DeviceIdStore preferences = new DeviceIdStore();
    /**
     * Static so the toggle listeners can set it. Cleared whenever the dialog view is built.
     */
    public static boolean playlistChanged;

    @Override
    public void A() {
        super.A();

        // Sent only when a sort switch was clicked since the view was built. Action and extra key
        // are both "MAIN_CALLBACK".
        if (playlistChanged) {
            // Send Playlist Callback
            Context context = J();
            k0.a_2 manager = k0.a_2.a(context);
            manager.c(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "UPDATE_PLAYLIST"));
        }
    }

    @Override
    public void F() {
        super.F();

        if (o0 != null) {
            Window window = o0.getWindow();
            if (window != null)
                window.setLayout(-1, -1);
        }

        if (o0 != null) {
            Window window = o0.getWindow();
            if (window != null)
                WindowUtil.configure(window);
        }
    }

    @Override
    public Dialog Q() {
        Dialog dialog = new s_2(J(), R.style.Dialog_FullScreen);
        dialog.setTitle(R.string.settings);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    @Override
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_dialog_settings, container, false);

        // As in the subscription dialog, i names the view whose lookup failed, for the exception
        // below.
        int i = R.id.restoreButton;
        Button restoreButton = h4.a_2.f(view, R.id.restoreButton);
        if (restoreButton != null) {
            i = R.id.saveButton;
            Button saveButton = h4.a_2.f(view, R.id.saveButton);
            if (saveButton != null) {
                i = R.id.tabLayout;
                TabLayout tabLayout = h4.a_2.f(view, R.id.tabLayout);
                if (tabLayout != null) {
                    i = R.id.tabViewPager;
                    ViewPager viewPager = h4.a_2.f(view, R.id.tabViewPager);
                    if (viewPager != null) {
                        LinearLayoutCompat linearLayoutCompat = (LinearLayoutCompat) view;

                        // Reset Playlist Changed
                        playlistChanged = false;

                        // Restore Settings
                        SharedPreferences sharedPreferences = preferences.sharedPreferences;
                        // A missing key reads as false. Reloading here discards static changes
                        // from an earlier opening that were never written back.
                        SettingsFragment.disableUpdate = sharedPreferences.getBoolean("DISABLE_UPDATE", false);
                        SettingsFragment.launchAtBoot = sharedPreferences.getBoolean("LAUNCH_AT_BOOT", false);
                        SettingsFragment.openLastWatched = sharedPreferences.getBoolean("OPEN_LAST_WATCHED", false);
                        SettingsFragment.sortFavorite = sharedPreferences.getBoolean("SORT_FAVORITE", false);
                        SettingsFragment.sortCategory = sharedPreferences.getBoolean("SORT_CATEGORY", false);
                        SettingsFragment.sortChannel = sharedPreferences.getBoolean("SORT_CHANNEL", false);
                        SettingsFragment.optimizePrebuffer = sharedPreferences.getBoolean("OPTIMIZE_PREBUFFER", false);
                        SettingsFragment.disableNavigation = sharedPreferences.getBoolean("DISABLE_NAVIGATION", false);
                        SettingsFragment.reverseNavigation = sharedPreferences.getBoolean("REVERSE_NAVIGATION", false);

                        viewPager.setAdapter(new SettingsDialogFragment.SettingsPagerAdapter(i()));
                        tabLayout.setupWithViewPager(viewPager);

                        restoreButton.setOnClickListener(new g3.a_2(4, this));

                        saveButton.setOnClickListener(new p_2(6, this));
                        return linearLayoutCompat;
                    } else
                        i = R.id.tabViewPager;
                } else
                    i = R.id.tabLayout;
            } else
                i = R.id.saveButton;
        }
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public final class SettingsPagerAdapter extends A_2 {

        public SettingsPagerAdapter(v_2 fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int c() {
            // The tab count follows pages, not tabTitles.
            return pages.length;
        }

        @Override
        public CharSequence d(int i) {
            int j = tabTitles[i];
            String title = SettingsDialogFragment.this.m().getString(j);
            return title;
        }

        @Override
        public k_2 j(int i) {
            return pages[i];
        }
    }
}
