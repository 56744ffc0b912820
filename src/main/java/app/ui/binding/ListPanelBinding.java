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
        SearchResultAdapter adapter = this.adapter;

        // Bit 1 (adapter) or bit 2 (full rebind). A null adapter is passed through, which detaches
        // any current adapter from the RecyclerView.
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
        // Slots 2 to 5 hold search_field, source_url, start_source and copy_link.
        sViewsWithIds.put(R.id.search_field, 2);
        sViewsWithIds.put(R.id.source_url, 3);
        sViewsWithIds.put(R.id.start_source, 4);
        sViewsWithIds.put(R.id.copy_link, 5);
    }

    /**
     * The id map and the mask under the names DataBinderMapperImpl uses: viewsWithIds is
     * sViewsWithIds (declared after the static block that fills it); dirtyFlags takes the
     * mapper's all-pending -1L before invalidateAll(), which then sets mDirtyFlags, the mask the
     * rebind reads.
     */
    public static final SparseIntArray viewsWithIds = sViewsWithIds;
    public long dirtyFlags;

    /**
     * The bound view at slot 1 (the list, tagged binding_1), whose layout tag the mapper clears.
     */
    public final View searchInput = recyclerView;
}
