/*
 * Binds one channel row: it shows the channel's name in a text view and routes taps and long
 * presses on the container to a ChannelActionListener. Each setter stores a value in a field, sets
 * a bit in mDirtyFlags and requests a rebind. executeBindings() later takes and clears the mask
 * under the object's lock and updates only the views that the set bits touch. The click callbacks
 * read the stored listener, position, selected index and item when the event arrives, so those
 * values need no rebind to take effect.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.adapter.ChannelActionListener;
import callback.ClickHandler;
import callback.LongClickHandler;
import id.ixmenex.my.R;
import app.playlist.model.Channel;

public final class ClickableItemBinding extends ChannelItemBinding implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    /**
     * Maps the channel_icon id to slot 3 of the four-slot array that mapBindings() fills; it is
     * the only slot listed here by id.
     */
    public static final SparseIntArray sViewsWithIds;

    /**
     * Both handlers are given this binding as their callback, which leads events back to
     * onItemClick() and onItemLongClick().
     */
    public final LongClickHandler longClickHandler;

    public final ClickHandler clickHandler;

    // Bits: 1 view model, 2 position, 4 selected, 8 item, 16 full rebind
    public long mDirtyFlags = -1L;

    public ClickableItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private ClickableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot indices must match sViewsWithIds and mapBindings(): slot 0 is the root FrameLayout, 1 the
        // container, 2 the name and 3 the icon. If the map changes, these casts must change with
        // it.
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[1], (AppCompatTextView) bindings[2]);
        channelContainer.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        channelName.setTag(null);
        setRootTag(root);
        // The handlers are built before invalidateAll() so that the full-rebind pass attaches non-null
        // listeners.
        longClickHandler = new LongClickHandler(this);
        clickHandler = new ClickHandler(this);

        // invalidateAll() replaces the initial -1 mask with only the full-rebind bit.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Copying and zeroing the mask in one block means a setter that runs during the pass sets
        // its bit on the fresh mask and requests its own rebind, so its change is not lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Channel itemData = mItemData;
        String channelNameChannelName = null;
        // 0x18 is item (8) or full rebind (16). With no item, null is passed to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x18L) != 0L && itemData != null) {
            channelNameChannelName = itemData.getName();
        }
        // Listeners are attached only on a full rebind, while setVariable() (bit 8) updates the
        // name alone. For example, after the first pass the mask is 0; setVariable() makes it 8; 8
        // & 16 is 0, so the listeners stay as they are; 8 & 24 is 8, so the name is rewritten.
        if ((dirtyFlags & 16L) != 0L) {
            channelContainer.setOnClickListener(clickHandler);
            channelContainer.setOnLongClickListener(longClickHandler);
        }
        if ((dirtyFlags & 24L) != 0L) TextViewBindingAdapter.setText(channelName, channelNameChannelName);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0 ;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 16L;
        }
        requestRebind();
    }

    /**
     * variableId is not checked: any id stores the value as the item and returns true. A value
     * that is not a Channel fails the cast before any flag is set.
     */
    @Override
    public final boolean setVariable(int variableId, Object itemData) {
        this.mItemData = (Channel) itemData;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
        return true;
    }

    /**
     * Bit 2 is marked pending, but executeBindings() tests only bits 8 and 16, so the new position
     * is used only when onItemClick() reads mPosition.
     */
    @Override
    public final void setPosition(int position) {
        this.mPosition = position;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Bit 4 is likewise never tested, so mSelected takes effect through the two click callbacks.
     */
    @Override
    public final void setSelected(int selected) {
        this.mSelected = selected;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Bit 1 is not tested either. The view model is read fresh at each click, so a replacement
     * applies from the next event.
     */
    @Override
    public final void setViewModel(ChannelActionListener viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onItemClick() {
        // With no view model the tap does nothing. The item may be null if setVariable() was never
        // called, and it is passed on as is.
        ChannelActionListener viewModel = mViewModel;
        int position = mPosition;
        int selected = mSelected;
        Channel itemData = mItemData;
        if (viewModel != null) viewModel.onChannelPlay(itemData, position, selected);
    }

    @Override
    public final boolean onItemLongClick() {
        // Returns true only when a view model received the action, so without one the long press
        // is reported as not consumed.
        boolean consumed = false;
        ChannelActionListener viewModel = mViewModel;
        int selected = mSelected;
        Channel itemData = mItemData;
        if (viewModel != null) {
            viewModel.onChannelAction(itemData, selected);
            consumed = true;
        }
        return consumed;
    }

    private static Object [] mapBindings(DataBindingComponent bindingComponent, View root) {
        // Asks the library to fill four slots from the view tree under root, using sViewsWithIds
        // for ids; the constructor then casts slots 0 to 3 from the result.
        return mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_icon, 3);
    }
}
