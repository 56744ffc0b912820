/*
 * RecyclerView adapter for search results over two parallel lists: channels and their Size refs.
 * The filtered copies of these lists are what is shown. They start empty and are filled only when
 * a SearchFilter from getFilter publishes results. Each bound row passes its ref's two indices
 * back into onChannelPlay to start PlayerActivity. Its action button adds the channel to
 * App.favorites, broadcasts a refresh and saves the list when something was added. The context
 * comes from onCreateViewHolder, and getContext throws if it is needed before then.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.dispatch.FavoriteStore;
import app.dispatch.GlideRequests;

import app.channels.ChannelListHelper;

import app.playlist.model.Channel;
import app.playlist.model.ChannelList;
import app.playlist.model.Size;
import app.ui.binding.ChannelItemBinding;

import app.ui.listener.FocusListener;

import id.ixmenex.my.App;
import id.ixmenex.my.PlayerActivity;
import id.ixmenex.my.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class SearchResultAdapter extends RecyclerView.Adapter<SearchResultAdapter.SearchResultViewHolder>
        implements Filterable, ChannelActionListener {

    /**
     * The full source list. It is never changed here, only read by the filter.
     */
    public final ArrayList<Channel> channels;
    /**
     * Ref for each source channel at the same index. first is the category index and second the
     * channel index within it, as bound in onBindViewHolder.
     */
    public final ArrayList<Size> channelRefs;
    /**
     * The rows actually shown. This list and filteredRefs are always replaced as a pair.
     */
    public ArrayList<Channel> filteredChannels;
    public ArrayList<Size> filteredRefs;
    public Context context;

    public SearchResultAdapter(ArrayList<Channel> channels, ArrayList<Size> channelRefs) {
        this.channels = channels;
        this.channelRefs = channelRefs;
        // Both shown lists start empty, so no rows appear until a filter has run.
        this.filteredChannels = new ArrayList<>();
        this.filteredRefs = new ArrayList<>();
    }

    @Override
    public void onChannelPlay(Channel ch, int position, int channelPosition) {
        Intrinsics.checkNotNullParameter(ch, "ch");

        // No URL check is done here; the ref's two indices are passed to the player as they are.
        Intent intent = new Intent(getContext(), PlayerActivity.class);
        intent.putExtra("PLAYER_PARCELABLE", new Size(position, channelPosition));
        getContext().startActivity(intent);
    }

    @Override
    public void onChannelAction(Channel ch, int position) {
        Intrinsics.checkNotNullParameter(ch, "ch");

        String text = null;
        ChannelList favorites = App.favorites;

        // Only adds; this adapter never removes a favourite.
        boolean isAdded = ChannelListHelper.addChannelIfAbsent(favorites, ch);

        if (isAdded) {
            Context context2 = getContext();
            Intent intent = new Intent("MAIN_CALLBACK")
                    .putExtra("MAIN_CALLBACK", "REFRESH_FAVORITE");
            LocalBroadcastManager.getInstance(context2).sendBroadcast(intent);

            // Unlike ChannelAdapter, this saves only when a channel was actually added.
            if (favorites == null) {
                favorites = new ChannelList();
            }
            new FavoriteStore().saveFavorite(favorites);
        }

        if (isAdded) {
            text = getContext().getString(R.string.favorite_added);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            text = String.format(text, Arrays.copyOf(new Object[]{ch.getName()}, 1));
        } else {
            text = getContext().getString(R.string.favorite_exists);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            text = String.format(text, Arrays.copyOf(new Object[]{ch.getName()}, 1));
        }

        Toast.makeText(getContext(), text, Toast.LENGTH_SHORT).show();
    }

    @Override
    public int getItemCount() {
        // Counts the filtered list, not the full source.
        return filteredChannels.size();
    }

    @Override
    public void onBindViewHolder(SearchResultViewHolder holder, int position) {
        Channel channel = filteredChannels.get(position);
        Intrinsics.checkNotNullExpressionValue(channel, "get(...)");
        // The ref at the same index as the channel supplies the two indices that this row passes
        // to onChannelPlay.
        Size ref = filteredRefs.get(position);
        Intrinsics.checkNotNullExpressionValue(ref, "get(...)");

        ChannelItemBinding binding = holder.binding;
        binding.setItemData(channel);
        binding.executePendingBindings();
        binding.setPosition(ref.first);
        binding.setSelected(ref.second);
        binding.setListener(this);

        binding.channelContainer.setOnFocusChangeListener(
                new FocusListener(2, holder));

        ((GlideRequests) Glide.with(getContext()))
                .loadString(channel.getLogoUrl())
                .overrideSize200()
                .centerInside()
                .dontAnimate()
                .into(binding.channelIcon);
    }

    @Override
    public SearchResultViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Captures the context that getContext returns afterwards.
        this.context = context;

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_channel_alt, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        ChannelItemBinding itemBinding = (ChannelItemBinding) binding;
        SearchResultViewHolder viewHolder = new SearchResultViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    @Override
    public Filter getFilter() {
        // Returns a new filter on every call, each bound to this adapter.
        return new SearchFilter(this);
    }

    /**
     * Returns the captured context, or throws UninitializedPropertyAccessException if no view
     * holder has been created yet.
     */
    public Context getContext() {
        Context context = this.context;
        if (context != null) {
            return context;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
    }

    public static final class SearchResultViewHolder extends RecyclerView.ViewHolder {
        public ChannelItemBinding binding;

        public SearchResultViewHolder(View itemView) {
            super(itemView);
        }
    }
}
