/*
 * Binds one category item layout: a Category's name becomes a button's label, and a click on that
 * button goes to a listener along with the bound category and position. Each setter stores its
 * value, ORs one bit into mDirtyFlags under the instance lock and requests a rebind.
 * executeBindings later takes those bits, clears them under the same lock, and applies only the
 * work they mark. Bit 1 marks the listener, bit 2 the item, bit 4 the position, and bit 8 a full
 * invalidation.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import callback.ClickHandler;

import app.playlist.model.Category;
import app.ui.adapter.CategoryClickListener;

public final class ActionItemBindingImpl extends ActionItemBinding implements ClickHandler.ClickCallback {

    public final ClickHandler mCallback;
    /**
     * The constructor's invalidateAll replaces this starting value with 8 before any bind pass can
     * read it.
     */
    public long mDirtyFlags = -1L;

    public ActionItemBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Two slots with no includes and no id map: the constructor reads slot 0 as the root
        // FrameLayout and slot 1 as the Button.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }

    private ActionItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (Button) bindings[1]
        );
        this.categoryItem.setTag(null);
        final FrameLayout item_category;
        item_category = (FrameLayout) bindings[0];
        item_category.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll(), so the handler already exists when the bit 8 that J sets installs
        // it.
        mCallback = new ClickHandler(this);
        invalidateAll();
    }

    /**
     * Copying the flags and clearing them inside the lock means a setter that runs during this
     * pass marks work for the next pass, so that work is not wiped out.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final Category itemData = mItemData;
        long nameFlags = 0;
        String categoryName = null;

        // Mask 0xa is bit 2 combined with bit 8. A change to only the listener or the position
        // leaves the label alone, because onItemClick reads those at click time. Null item data passes
        // a null label.
        nameFlags = dirtyFlags & 0xaL;
        // Worked example: after setVariable alone the flags are 2, and 2 & 0xa = 2, so the label
        // is rewritten; after setPosition alone, 4 & 0xa = 0, so nothing changes here.
        if (nameFlags != 0) {

            if (itemData != null) {
                categoryName = itemData.getName();
            }
        }
        if (nameFlags != 0) {
            TextViewBindingAdapter.setText(this.categoryItem, categoryName);
        }
        // The click listener is installed only when bit 8 is set, which happens only on a full
        // invalidation; new item or listener values never reinstall it.
        if ((dirtyFlags & 8L) != 0) {
            this.categoryItem.setOnClickListener(mCallback);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This plain assignment drops pending bits 1, 2 and 4. Bit 8 rewrites the label
            // anyway, and the listener and position are read at click time.
            mDirtyFlags = 8L;
        }
        requestRebind();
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

    // Sets the bound item data
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // A non-null value that is not a Category throws ClassCastException here. The method
        // returns true in every other case.
        this.mItemData = (Category) variable;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyChange();
        requestRebind();
        return true;
    }

    @Override
    public void setViewModel(CategoryClickListener ViewModel) {
        // Bit 1 is not used by executeBindings, so this only schedules a pass; onItemClick picks
        // up the new listener directly.
        this.mViewModel = ViewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setPosition(int Position) {
        this.mPosition = Position;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyChange();
        requestRebind();
    }

    /**
     * All three values are read when the click happens, so the latest listener, item and position
     * are used even if no rebind has run yet; with no listener, the click does nothing.
     */
    @Override
    public final void onItemClick() {
        final CategoryClickListener viewModel = mViewModel;
        final Category itemData = mItemData;
        final int position = mPosition;
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;


        viewModelJavaLangObjectNull = (viewModel) != (null);
        if (viewModelJavaLangObjectNull) {


            viewModel.onCategoryClick(itemData, position);
        }
    }
}
