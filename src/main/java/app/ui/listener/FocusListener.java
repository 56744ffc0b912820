/*
 * Focus change listener for channel rows. kind chooses how target is cast and which view is marked
 * selected, and the selected state follows the focus in both directions, so the marquee runs only
 * while the row has focus.
 */
package app.ui.listener;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.ChannelAdapter;

/**
 * Focus feedback for a channel row, set on the row's clickable container. The focused row's name
 * is selected, which runs its marquee, and is unselected again when the focus leaves.
 * kind 1: a home grid row (ChannelAdapter.ChannelViewHolder), whose name (channelName) is the ScrollTextView.
 * kind 2: a search result row (any RecyclerView.ViewHolder); selecting the row view selects its
 * children, the name included.
 */
public final class FocusListener implements View.OnFocusChangeListener {
    public final int kind;
    public final Object target;

    public FocusListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Any kind other than 1 takes the general path, so the target must then be a
        // RecyclerView.ViewHolder.
        switch (kind) {
            case 1:
                ((ChannelAdapter.ChannelViewHolder) target).binding.channelName.setSelected(hasFocus);
                return;
            default:
                ((RecyclerView.ViewHolder) target).itemView.setSelected(hasFocus);
        }
    }
}
