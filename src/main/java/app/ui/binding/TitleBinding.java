/*
 * Wraps one title text view and has no bound variables. mDirtyFlags only tracks a pending
 * invalidateAll(), and executeBindings() just clears it.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import id.ixmenex.my.R;

public final class TitleBinding extends TitleBindingBase {

    public static final SparseIntArray sViewsWithIds;

    public long mDirtyFlags;

    public TitleBinding(Object component, View root, AppCompatTextView titleView) {
        super(component, root, titleView);
    }

    @Override
    public final void executeBindings() {
        // This pass writes nothing to titleView; it only resets the flag.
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
            // Bit 1 is the only flag, so hasPendingBindings() reports pending only between invalidateAll() and the next executeBindings().
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title, 1);
    }

}
