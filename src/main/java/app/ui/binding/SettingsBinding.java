/*
 * Exposes nine SwitchCompat views and binds no variables, so its dirty-flag handling only records
 * whether invalidateAll() has run since the last executeBindings(). The constructor takes the
 * switches as arguments and sets no flag, which leaves a new instance with nothing pending.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import id.ixmenex.my.R;

public final class SettingsBinding extends SettingsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    /**
     * Starts at 0. The code here only ever assigns 1, in invalidateAll(), or 0, in
     * executeBindings().
     */
    public long mDirtyFlags;

    public SettingsBinding(Object component, View root, SwitchCompat disableNavigationSwitch, SwitchCompat disableUpdateSwitch,
                           SwitchCompat launchAtBootSwitch, SwitchCompat openLastWatchedSwitch, SwitchCompat optimizePrebufferSwitch,
                           SwitchCompat reverseNavigationSwitch, SwitchCompat sortCategorySwitch, SwitchCompat sortChannelSwitch,
                           SwitchCompat sortFavoriteSwitch) {
        // The switches pass through to SettingsBindingBase in the same order, and it stores each
        // one in the matching final field.
        super(component, root, disableNavigationSwitch, disableUpdateSwitch, launchAtBootSwitch, openLastWatchedSwitch, optimizePrebufferSwitch, reverseNavigationSwitch,
            sortCategorySwitch, sortChannelSwitch, sortFavoriteSwitch);
    }

    @Override
    public final void executeBindings() {
        // No bound variables; executeBindings() only clears the flag set by invalidateAll().
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag. hasPendingBindings() is true from here until executeBindings() runs.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        // Nine ids map to slots 1 to 9, one slot per switch; no id maps to slot 0.
        sViewsWithIds = new SparseIntArray();
        // Slots follow the order of the switches in the layout.
        sViewsWithIds.put(R.id.settings_disable_update_switch, 1);
        sViewsWithIds.put(R.id.settings_launch_at_boot_switch, 2);
        sViewsWithIds.put(R.id.settings_open_last_watched_switch, 3);
        sViewsWithIds.put(R.id.settings_sort_favorite_switch, 4);
        sViewsWithIds.put(R.id.settings_sort_category_switch, 5);
        sViewsWithIds.put(R.id.settings_sort_channel_switch, 6);
        sViewsWithIds.put(R.id.settings_optimize_prebuffer_switch, 7);
        sViewsWithIds.put(R.id.settings_disable_navigation_switch, 8);
        sViewsWithIds.put(R.id.settings_reverse_navigation_switch, 9);
    }

}
