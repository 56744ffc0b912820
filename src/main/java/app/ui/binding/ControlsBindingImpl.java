/*
 * Concrete controls binding with nothing to bind. executeBindings only clears the dirty flags,
 * invalidateAll sets bit 1 and requests a rebind, and hasPendingBindings reports whether any bit
 * is still set. The constructor receives views that have already been found and passes them
 * straight up, without calling mapBindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import id.ixmenex.my.R;

public final class ControlsBindingImpl extends ControlsBinding {

    /**
     * Maps 18 view ids to the slot numbers 1 through 18.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.subscription_button, 1);
        VIEWS_WITH_IDS.put(R.id.control_top_layout, 2);
        VIEWS_WITH_IDS.put(R.id.control_button_7, 3);
        VIEWS_WITH_IDS.put(R.id.control_button_5, 4);
        VIEWS_WITH_IDS.put(R.id.control_button_6, 5);
        VIEWS_WITH_IDS.put(R.id.exo_play, 6);
        VIEWS_WITH_IDS.put(R.id.exo_pause, 7);
        VIEWS_WITH_IDS.put(R.id.control_live_button, 8);
        VIEWS_WITH_IDS.put(R.id.control_settings_button, 9);
        VIEWS_WITH_IDS.put(R.id.control_divider, 10);
        VIEWS_WITH_IDS.put(R.id.control_button_9, 11);
        VIEWS_WITH_IDS.put(R.id.control_button_8, 12);
        VIEWS_WITH_IDS.put(R.id.control_restart_button, 13);
        VIEWS_WITH_IDS.put(R.id.control_settings_layout, 14);
        VIEWS_WITH_IDS.put(R.id.exo_position, 15);
        VIEWS_WITH_IDS.put(R.id.exo_progress, 16);
        VIEWS_WITH_IDS.put(R.id.exo_duration, 17);
        VIEWS_WITH_IDS.put(R.id.control_channel_list, 18);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so hasPendingBindings returns
     * false until invalidateAll is called.
     */
    public long mDirtyFlags;

    public ControlsBindingImpl(Object bindingComponent, View root, ImageButton closeButton,
                               ImageButton liveButton, ImageButton restartButton, ImageButton settingsButton,
                               ImageButton imageButton5, ImageButton imageButton6, ImageButton imageButton7,
                               ConstraintLayout constraintLayout, LinearLayout topLayout,
                               LinearLayout settingsLayout, RecyclerView recyclerView, ImageButton imageButton8,
                               View dividerView, ImageButton imageButton9) {
        super(bindingComponent, root, closeButton, liveButton, restartButton, settingsButton, imageButton5,
                imageButton6, imageButton7, constraintLayout, topLayout, settingsLayout, recyclerView,
                imageButton8, dividerView, imageButton9);
    }

    @Override
    public void executeBindings() {
        // No variables exist, so a bind pass only marks the binding clean.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets exactly bit 1; the next executeBindings clears it again.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
