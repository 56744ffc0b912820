/*
 * Binds one channel entry through ItemBindingBase's fields: the channel name goes into a
 * ScrollTextView, and taps and long presses on the container call a ChannelActionListener.
 * ItemBindingBase forwards setPosition, setSelected and setViewModel to setRowIndex,
 * setColumnIndex and setListener here, and its getItemData returns mItem. Each setter stores its
 * value, sets a bit in mDirtyFlags and requests a rebind. executeBindings() clears the mask under
 * the lock and updates the text and the listeners according to the bits. The click callbacks read
 * rowIndex, columnIndex, listener and mItem when the event arrives.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.adapter.ChannelActionListener;
import callback.ClickHandler;
import callback.LongClickHandler;
import id.ixmenex.my.R;
import app.playlist.model.Channel;

import id.ixmenex.my.extra.ScrollTextView;

public final class ItemBinding extends ItemBindingBase implements ClickHandler.ClickCallback, LongClickHandler.LongClickCallback {

    public static final SparseIntArray sViewsWithIds;

    public final LongClickHandler longClickHandler;

    public final ClickHandler clickHandler;

    // Bits: 1 listener, 2 row index, 4 column index, 8 item, 16 full rebind
    public long mDirtyFlags = -1L;

    public ItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    private ItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root FrameLayout, 1 the container, 2 the text and 3 the icon. These must
        // agree with sViewsWithIds and mapBindings().
        super(bindingComponent, root, (AppCompatImageView) bindings[3], (LinearLayoutCompat) bindings[1],
            (ScrollTextView) bindings[2]);
        container.setTag(null);
        ((FrameLayout) bindings[0]).setTag(null);
        scrollText.setTag(null);
        setRootTag(root);
        // The handlers exist before invalidateAll() so that the first full rebind has listeners to attach.
        longClickHandler = new LongClickHandler(this);
        clickHandler = new ClickHandler(this);

        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // The mask is copied and zeroed in one synchronized block. A setter that runs at the same
        // time adds its bit afterwards and requests its own rebind.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Channel item = mItem;
        String channelNameChannelName = null;
        // 0x18 is item (8) or full rebind (16). A null item passes null to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 0x18L) != 0L && item != null) {
            channelNameChannelName = item.getName();
        }
        // For example, a first pass with mask 16 gives 16 & 24 = 16, so it sets both the listeners
        // and the text. A later setVariable() alone gives 8, so only the text changes and the
        // listeners are left attached.
        if ((dirtyFlags & 16L) != 0L) {
            container.setOnClickListener(clickHandler);
            container.setOnLongClickListener(longClickHandler);
        }
        if ((dirtyFlags & 24L) != 0L) TextViewBindingAdapter.setText(scrollText, channelNameChannelName);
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
     * Any variableId is accepted and true is always returned. The argument is cast to Channel
     * before the flag is set, so an argument of the wrong type throws and leaves the mask
     * unchanged.
     */
    @Override
    public final boolean setVariable(int variableId, Object item) {
        this.mItem = (Channel) item;
        synchronized (this) {
            mDirtyFlags |= 8L;
        }
        notifyChange();
        super.requestRebind();
        return true;
    }

    /**
     * executeBindings() never tests bit 2; rowIndex is used only when onItemClick() reads it.
     */
    @Override
    public final void setRowIndex(int rowIndex) {
        this.rowIndex = rowIndex;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Bit 4 is likewise untested; columnIndex reaches both click callbacks.
     */
    @Override
    public final void setColumnIndex(int columnIndex) {
        this.columnIndex = columnIndex;
        synchronized (this) {
            mDirtyFlags |= 4L;
        }
        notifyChange();
        super.requestRebind();
    }

    /**
     * Bit 1 is untested. Each click callback reads the listener fresh, so a new one takes effect
     * at the next event.
     */
    @Override
    public final void setListener(ChannelActionListener listener) {
        this.listener = listener;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
    }

    @Override
    public final void onItemClick() {
        ChannelActionListener viewModel = this.listener;
        int rowIndex = this.rowIndex;
        int columnIndex = this.columnIndex;
        Channel item = this.mItem;
        // Through ItemBindingBase, rowIndex comes from setPosition and columnIndex from
        // setSelected, and onChannelPlay receives them in that order. Without a listener the tap
        // is ignored.
        if (viewModel != null) viewModel.onChannelPlay(item, rowIndex, columnIndex);
    }

    @Override
    public final boolean onItemLongClick() {
        // A long press passes only columnIndex, not rowIndex, and is reported as consumed only
        // when a listener exists.
        boolean consumed = false;
        ChannelActionListener viewModel = listener;
        int columnIndex = this.columnIndex;
        Channel item = this.mItem;
        if (viewModel != null) {
            viewModel.onChannelAction(item, columnIndex);
            consumed = true;
        }
        return consumed;
    }

    private static Object [] mapBindings(DataBindingComponent bindingComponent, View root) {
        // Fills a four-slot array from the view tree; only channel_icon is located by id, through
        // sViewsWithIds.
        return mapBindings(bindingComponent, root, 4, null, sViewsWithIds);
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_icon, 3);
    }
}
