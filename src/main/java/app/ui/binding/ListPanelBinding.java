/*
 * Holds a search panel's views and binds one variable, the SearchResultAdapter, onto the
 * RecyclerView. setAdapter() stores the adapter, sets bit 1 and requests a rebind.
 * executeBindings() takes and clears the mask under the lock, then hands the stored adapter to the
 * RecyclerView when bit 1 or the full-rebind bit 2 is set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.SearchResultAdapter;
import id.ixmenex.my.R;

import com.google.android.material.textfield.TextInputEditText;

public final class ListPanelBinding extends ListPanelBindingBase {

    public static final SparseIntArray sViewsWithIds;

    // Bits: 1 adapter, 2 full rebind
    public long mDirtyFlags;

    /**
     * The constructor does not call invalidateAll(), so nothing is pending until invalidateAll() or setAdapter() runs.
     */
    public ListPanelBinding(Object component, View root, Button actionButton, TextInputEditText inputField,
                            RecyclerView recyclerView, ImageView iconView) {
        super(component, root, actionButton, inputField, recyclerView, iconView);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        // The field is read outside the lock, so the pass binds whatever adapter is stored when it
        // runs, which may be newer than the one that set the bit.
        SearchResultAdapter adapter = this.adapter;

        // For example, setAdapter(a) gives mask 1; 1 & 3 is 1, so a is installed. A null adapter
        // is passed on the same way.
        if ((dirtyFlags & 3L) != 0L) recyclerView.setAdapter(adapter);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final void setAdapter(SearchResultAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_field, 2);
        sViewsWithIds.put(R.id.source_url, 3);
        sViewsWithIds.put(R.id.start_source, 4);
        sViewsWithIds.put(R.id.copy_link, 5);
    }
}
