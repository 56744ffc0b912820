/*
 * Concrete player binding with no variables. executeBindings only clears the dirty flags,
 * invalidateAll sets bit 1 and requests a rebind, and hasPendingBindings reports whether a bit is
 * set. The constructor takes views that have already been found and passes them to PlayerBinding
 * unchanged.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.exoplayer2.ui.PlayerView;
import id.ixmenex.my.R;

public final class PlayerBindingImpl extends PlayerBinding {

    /**
     * Maps seven view ids to the slot numbers 1 through 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.player_view, 1);
        VIEWS_WITH_IDS.put(R.id.player_info_layout, 2);
        VIEWS_WITH_IDS.put(R.id.player_category_name, 3);
        VIEWS_WITH_IDS.put(R.id.player_channel_name, 4);
        VIEWS_WITH_IDS.put(R.id.player_guideline, 5);
        VIEWS_WITH_IDS.put(R.id.player_program_date, 6);
        VIEWS_WITH_IDS.put(R.id.player_program_time, 7);
    }

    /**
     * Starts at 0, and the constructor does not call invalidateAll, so nothing is pending until
     * invalidateAll is called.
     */
    public long mDirtyFlags;

    public PlayerBindingImpl(Object bindingComponent, View root, TextView categoryName, TextView channelName,
                             LinearLayout controlsLayout, PlayerView playerView, TextView programDate,
                             TextView programTime) {
        super(bindingComponent, root, categoryName, channelName, controlsLayout, playerView, programDate,
                programTime);
    }

    @Override
    public void executeBindings() {
        // There is nothing to apply, so a pass only marks the binding clean.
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
            // Sets exactly bit 1, which the next executeBindings clears.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

}
