/*
 * Shows a channel's name in a ScrollTextView, using views that the caller supplies, with no click
 * handling. setItem in the base class goes through setVariable(), which stores the item, sets bit
 * 1 and requests a rebind. executeBindings() then writes the name whenever bit 1 or the
 * full-rebind bit 2 was set.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import androidx.databinding.adapters.TextViewBindingAdapter;
import id.ixmenex.my.R;
import app.playlist.model.Channel;

import id.ixmenex.my.extra.ScrollTextView;

public final class ItemDetailBinding extends ItemDetailBindingBase {

    public static final SparseIntArray sViewsWithIds;

    // Bits: 1 item, 2 full rebind
    public long mDirtyFlags;

    /**
     * The constructor neither maps views nor calls invalidateAll(). mDirtyFlags starts at 0, so nothing is
     * pending until invalidateAll() or setVariable() sets a bit.
     */
    public ItemDetailBinding(Object component, View root, AppCompatImageView imageView, LinearLayoutCompat container,
                             ScrollTextView scrollText) {
        super(component, root, imageView, container, scrollText);
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        Channel item = mItem;
        String channelNameChannelName = null;
        // 3 is item (1) or full rebind (2). A null item passes null to TextViewBindingAdapter.setText.
        if ((dirtyFlags & 3L) != 0L && item != null) {
            channelNameChannelName = item.getName();
        }
        if ((dirtyFlags & 3L) != 0L) TextViewBindingAdapter.setText(scrollText, channelNameChannelName);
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
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object item) {
        // A non-Channel argument fails this cast before bit 1 is set, so the mask is left
        // unchanged.
        this.mItem = (Channel) item;
        synchronized (this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        super.requestRebind();
        return true;
    }

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.channel_icon, 3);
        sViewsWithIds.put(R.id.player_channel_info, 2);
    }
}
