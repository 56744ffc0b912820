/*
 * RecyclerView adapter for the channel strip shown on the player screen. It binds
 * item_channel_on_player rows with a logo and marks the row at selectedIndex as selected.
 * ChannelClickListener updates selectedIndex and previousIndex and broadcasts the change. When the
 * selected row's view attaches to the window, it takes focus.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.playlist.model.Channel;
import app.ui.binding.ItemDetailBindingBase;

import java.util.ArrayList;
import id.ixmenex.my.R;

public final class ChannelTabAdapter extends RecyclerView.Adapter<ChannelTabAdapter.ChannelTabViewHolder> {
    public final ArrayList<Channel> channels;
    /**
     * Starts at 0, so the first row is shown selected until a click changes it.
     */
    public int selectedIndex;
    /**
     * Written only by ChannelClickListener so that the old row can be redrawn.
     */
    public int previousIndex;
    /**
     * Captured in onCreateViewHolder; binding a row before then throws.
     */
    public Context context;

    public ChannelTabAdapter(ArrayList<Channel> channels) {
        this.channels = channels;
    }

    @Override
    public int getItemCount() {
        return channels != null ? channels.size() : 0;
    }

    @Override
    public void onBindViewHolder(ChannelTabViewHolder holder, int position) {
        Channel item = null;
        if (channels != null) {
            item = channels.get(position);
        }

        ItemDetailBindingBase binding = holder.binding;
        binding.setItem(item);
        binding.executePendingBindings();

        boolean isSelected = selectedIndex == position;
        // Only the row whose index equals selectedIndex gets the selected state.
        binding.container.setSelected(isSelected);

        // A new listener is attached on each bind, so the row index it holds is always the current
        // binding position.
        binding.container.setOnClickListener(new ChannelClickListener(this, position));

        Context ctx = context;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        RequestBuilder requestBuilder = Glide.with(ctx)
                .load(item != null ? item.getLogoUrl() : null)
                .override(200, 200)
                .centerInside()
                .dontAnimate();
        requestBuilder.into(binding.imageView);
    }

    @Override
    public ChannelTabViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        this.context = context;

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_channel_on_player, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        ItemDetailBindingBase itemBinding = (ItemDetailBindingBase) binding;
        ChannelTabViewHolder viewHolder = new ChannelTabViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    @Override
    public void onViewAttachedToWindow(ChannelTabViewHolder holder) {
        Channel selectedChannel = null;
        if (channels != null) {
            // If selectedIndex is not a valid index into channels, get throws here.
            selectedChannel = channels.get(selectedIndex);
        }

        ItemDetailBindingBase binding = holder.binding;
        // Compared by equals against the item bound to this view. Each attached row that matches
        // requests focus, both normally and in touch mode.
        boolean isSelected = Intrinsics.areEqual(selectedChannel, binding.mItem);
        if (isSelected) {
            View rootView = binding.getRoot();
            rootView.requestFocus();
            rootView.requestFocusFromTouch();
        }
    }

    public static final class ChannelTabViewHolder extends RecyclerView.ViewHolder {
        public ItemDetailBindingBase binding;

        public ChannelTabViewHolder(View itemView) {
            super(itemView);
        }
    }
}
