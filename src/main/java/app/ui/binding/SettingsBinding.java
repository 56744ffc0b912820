package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import id.ixmenex.my.R;

public final class SettingsBinding extends SettingsBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public SettingsBinding(Object component, View root, SwitchCompat firstSwitch, SwitchCompat secondSwitch,
                           SwitchCompat thirdSwitch, SwitchCompat fourthSwitch, SwitchCompat fifthSwitch,
                           SwitchCompat sixthSwitch, SwitchCompat seventhSwitch, SwitchCompat eighthSwitch,
                           SwitchCompat ninthSwitch) {
        super(component, root, firstSwitch, secondSwitch, thirdSwitch, fourthSwitch, fifthSwitch, sixthSwitch,
            seventhSwitch, eighthSwitch, ninthSwitch);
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
        sViewsWithIds = new SparseIntArray();
        // Slot numbers do not follow the switch names: seventh is 4, ninth 5, eighth 6, sixth 7,
        // fourth 8 and fifth 9. Match slots to switches by this table, not by name order.
        sViewsWithIds.put(R.id.settings_first_switch, 1);
        sViewsWithIds.put(R.id.settings_second_switch, 2);
        sViewsWithIds.put(R.id.settings_third_switch, 3);
        sViewsWithIds.put(R.id.settings_seventh_switch, 4);
        sViewsWithIds.put(R.id.settings_ninth_switch, 5);
        sViewsWithIds.put(R.id.settings_eighth_switch, 6);
        sViewsWithIds.put(R.id.settings_sixth_switch, 7);
        sViewsWithIds.put(R.id.settings_fourth_switch, 8);
        sViewsWithIds.put(R.id.settings_fifth_switch, 9);
    }

    /**
     * The id map and the mask under the names DataBinderMapperImpl uses: viewsWithIds is
     * sViewsWithIds (declared after the static block that fills it); dirtyFlags takes the
     * mapper's all-pending -1L before invalidateAll(), which then sets mDirtyFlags, the mask the
     * rebind reads.
     */
    public static final SparseIntArray viewsWithIds = sViewsWithIds;
    public long dirtyFlags;
}
