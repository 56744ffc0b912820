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
    public final void F() {
        // With no variables there is nothing to rebind, so the pass only clears the pending bit.
        synchronized (this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final boolean I() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void J() {
        synchronized (this) {
            // Bit 1 is the only flag, so I() reports pending only between J() and the next F().
            mDirtyFlags = 1L;
        }
        M();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_title, 1);
    }
}
