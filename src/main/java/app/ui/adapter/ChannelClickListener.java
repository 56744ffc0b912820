/*
 * Click handler for one row of the player's channel strip. A click on a row that is not already
 * selected moves the adapter's selection to it, redraws the old and new rows, and broadcasts a
 * CHANNEL_CHANGE message to the player with the row index.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import android.content.Context;
import android.content.Intent;
import android.view.View;

public final class ChannelClickListener implements View.OnClickListener {
    /**
     * Row index captured when the row was bound.
     */
    public final int channelPosition;
    public final ChannelTabAdapter tabAdapter;

    public ChannelClickListener(ChannelTabAdapter tabAdapter, int channelPosition) {
        this.tabAdapter = tabAdapter;
        this.channelPosition = channelPosition;
    }

    @Override
    public void onClick(View view) {
        ChannelTabAdapter adapter = this.tabAdapter;
        Intrinsics.checkNotNullParameter(adapter, "this$0");
        // A click on the row that is already selected does nothing: no redraw and no broadcast.
        if (adapter.selectedIndex != channelPosition) {
            // previousIndex must be saved before selectedIndex is overwritten, because the old row
            // is redrawn from it just below.
            adapter.previousIndex = adapter.selectedIndex;
            adapter.selectedIndex = channelPosition;

            adapter.notifyItemRangeChanged(channelPosition, 1);
            adapter.notifyItemRangeChanged(adapter.previousIndex, 1);

            Context context = adapter.context;
            if (context != null) {
                // Receivers read the action from the PLAYER_CALLBACK extra and the row from
                // CHANNEL_POSITION.
                Intent intent = new Intent("PLAYER_CALLBACK")
                        .putExtra("PLAYER_CALLBACK", "CHANNEL_CHANGE")
                        .putExtra("CHANNEL_POSITION", channelPosition);
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
        }
    }
}
