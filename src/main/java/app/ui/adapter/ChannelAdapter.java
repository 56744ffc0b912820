/*
 * RecyclerView adapter for one category's channels. It binds item_channel rows with logos loaded
 * through Glide and handles each row's play and favourite actions. Playing checks the stream URL,
 * then starts PlayerActivity or an external viewer and records the channel in selectedChannel. The
 * favourite action removes the row in favoritesMode and adds it otherwise, updates App.favorites,
 * broadcasts a MAIN_CALLBACK message when the list changed, and then persists it. The context is
 * captured only in onCreateViewHolder, so any method here that needs it throws
 * UninitializedPropertyAccessException if it runs before a view holder has been created.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import app.dispatch.FavoriteStore;
import app.dispatch.GlideRequests;
import app.dispatch.SignatureChecker;

import app.channels.ChannelListHelper;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.playlist.model.ChannelList;
import app.playlist.model.Size;
import app.ui.binding.ChannelItemBinding;

import kotlin.collections.CollectionsKt;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.listener.FocusListener;

import kotlin.text.StringsKt;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import com.bumptech.glide.Glide;

import id.ixmenex.my.App;
import id.ixmenex.my.PlayerActivity;
import id.ixmenex.my.R;

import java.util.ArrayList;
import java.util.Arrays;

public final class ChannelAdapter extends RecyclerView.Adapter<ChannelAdapter.ChannelViewHolder> implements ChannelActionListener {
    /**
     * Index of this list's category. It is bound into each row as its position and ends up as the
     * first index passed to onChannelPlay.
     */
    public final int categoryId;
    public final ArrayList<Channel> channels;
    /**
     * True: the action button removes the row's channel from favourites. False: it adds the
     * channel.
     */
    public final boolean favoritesMode;
    /**
     * The channel last sent to playback; it stays null until a valid stream is started.
     */
    public Channel selectedChannel;
    /**
     * Assigned in onCreateViewHolder from the parent view's context.
     */
    public Context context;
    /**
     * MainActivity.onResume puts the channel played last (selectedChannel) back into it, and that
     * row takes the focus again (ChannelFocusCollector).
     */
    public final MutableStateFlow<Channel> stateFlow;

    public ChannelAdapter(int categoryId, ArrayList<Channel> channels, boolean favoritesMode) {
        this.channels = channels;
        this.categoryId = categoryId;
        this.favoritesMode = favoritesMode;
        this.stateFlow = StateFlowKt.MutableStateFlow(null);
    }

    @Override
    public void onChannelPlay(Channel ch, int position, int channelPosition) {
        Intrinsics.checkNotNullParameter(ch, "ch");

        // When isOnline returns true, the method returns at once: no player starts and no toast is
        // shown.
        if (SignatureChecker.isOnline()) {
            return;
        }

        // Validate channel URL
        String url = ch.getStreamUrl();
        // A null or blank URL skips straight to the error toast.
        if (url != null && !StringsKt.isBlank(url)) {
            String streamUrl = ch.getStreamUrl();
            if (streamUrl != null && streamUrl.matches("^https?://(?:[\\w.-]+\\.[a-zA-Z]{2,6}|\\d{1,3}\\.\\d{1,3}\\.\\d{1,3}\\.\\d{1,3})(?::\\d+)?(?:/.*)?$")) {
                Context ctx = context;
                if (ctx == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }

                // Create player intent
                Intent intent = new Intent(ctx, PlayerActivity.class);
                // The Size carries the category index first and the channel index second.
                intent.putExtra("PLAYER_PARCELABLE", new Size(position, channelPosition));

                // Check for admin category
                Category category = App.catalog.getCategories().get(position);
                // position must be a valid index into App.catalog's categories, or get throws
                // before anything starts.
                String catName = category.getName();
                // For a category whose name contains "admin" (ignoring case), the raw stream URL goes to
                // any app that can view it instead of PlayerActivity.
                if (catName != null && StringsKt.contains(catName, "admin", true)) {
                    // This replaces the player intent, so the Size extra put on it is not sent.
                    intent = new Intent(Intent.ACTION_VIEW)
                            .setData(Uri.parse(ch.getStreamUrl()));
                    Intrinsics.checkNotNullExpressionValue(intent, "setData(...)");
                }

                // Update state and start activity
                stateFlow.setValue(null);
                selectedChannel = ch;
                Context startContext = context;
                if (startContext == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("context");
                    throw null;
                }
                startContext.startActivity(intent);
                return;
            }
        }

        // Reached for every URL that is null, blank, or fails the pattern.
        Context toastContext = context;
        if (toastContext == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        Toast.makeText(toastContext, R.string.invalid_stream, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onChannelAction(Channel ch, int position) {
        Intrinsics.checkNotNullParameter(ch, "ch");

        boolean isAdded = false;
        ChannelList favorites = App.favorites;
        if (favoritesMode) {
            // Remove from favorites
            if (channels != null) {
                // Removes the first element that equals ch from the list this adapter shows.
                channels.remove(ch);
            }

            if (favorites != null) {
                Iterable<Channel> fav = favorites.getChannels();
                ArrayList<Channel> subChList = new ArrayList<>();
                // Collects every favourite whose name, stream URL and DRM id all match ch, so
                // duplicates of the same channel are removed together.
                for (Object element : fav) {
                    if (Intrinsics.areEqual(((Channel) element).getName(), ch.getName()) &&
                            Intrinsics.areEqual(((Channel) element).getStreamUrl(), ch.getStreamUrl()) &&
                            Intrinsics.areEqual(((Channel) element).getDrmId(), ch.getDrmId())) {
                        subChList.add((Channel) element);
                    }
                }
                if (!subChList.isEmpty()) {
                    favorites.getChannels().removeAll(CollectionsKt.toSet(subChList));
                }
            }

            // The count is taken after the removal. With 3 rows and row 1 removed, the count is 2:
            // row 1 is reported removed and rows 0 to 1 are rebound, so each row's bound index
            // shifts down.
            if (getItemCount() != 0) {
                notifyItemRangeRemoved(position, 1);
                notifyItemRangeChanged(0, getItemCount());
            } else {
                // Removing the last row leaves nothing to animate, so REMOVE_FAVORITE is broadcast
                // instead.
                notifyFavoriteChanged(false);
            }

            Context ctx = context;
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }
            String text = ctx.getString(R.string.favorite_removed);
            Intrinsics.checkNotNullExpressionValue(text, "getString(...)");
            // The string resource is used as a format pattern, with the channel name as its only
            // argument.
            text = String.format(text, Arrays.copyOf(new Object[]{ch.getName()}, 1));

            Toast.makeText(ctx, text, Toast.LENGTH_SHORT).show();
        } else {
            // Add to favorites
            isAdded = ChannelListHelper.addChannelIfAbsent(favorites, ch);
            if (isAdded) {
                notifyFavoriteChanged(true);
            }

            Context ctx = context;
            if (ctx == null) {
                Intrinsics.throwUninitializedPropertyAccessException("context");
                throw null;
            }

            if (isAdded) {
                String added = ctx.getString(R.string.favorite_added);
                Intrinsics.checkNotNullExpressionValue(added, "getString(...)");
                added = String.format(added, Arrays.copyOf(new Object[]{ch.getName()}, 1));
                Toast.makeText(ctx, added, Toast.LENGTH_SHORT).show();
            } else {
                String already = ctx.getString(R.string.favorite_exists);
                Intrinsics.checkNotNullExpressionValue(already, "getString(...)");
                already = String.format(already, Arrays.copyOf(new Object[]{ch.getName()}, 1));
                Toast.makeText(ctx, already, Toast.LENGTH_SHORT).show();
            }
        }
        // Saving runs after both add and remove, even when nothing changed. A null favourites list is
        // saved as an empty ChannelList.
        if (favorites == null) {
            favorites = new ChannelList();
        }
        new FavoriteStore().saveFavorite(favorites);
    }

    @Override
    public int getItemCount() {
        // A null channel list counts as empty.
        return channels != null ? channels.size() : 0;
    }

    @Override
    public void onBindViewHolder(ChannelViewHolder holder, int position) {
        Channel channel = channels != null ? channels.get(position) : null;

        ChannelItemBinding binding = holder.binding;
        binding.setItemData(channel);
        binding.executePendingBindings();
        // The binding gets categoryId as its position and this row's index as its selection. These
        // are the two indices the row hands back to onChannelPlay.
        binding.setPosition(categoryId);
        binding.setSelected(position);
        binding.setListener(this);

        // Row focus changes go to a FocusListener built with this holder.
        binding.channelContainer.setOnFocusChangeListener(new FocusListener
                (1, holder));

        Context ctx = context;
        if (ctx == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }
        // The cast holds only if the app's Glide setup hands out GlideRequests from Glide.with.
        GlideRequests glide = (GlideRequests) Glide.with(ctx);
        // A null channel or logo URL is passed on as null, and Glide shows no image.
        String input = channel != null ? channel.getLogoUrl() : null;
        glide.loadString(input)
                .overrideSize200()
                .centerInside()
                .dontAnimate()
                .into(binding.channelIcon);

        // Each bind starts a new ChannelFocusCollector for this holder.
        BuildersKt.launch(CoroutineScopeKt.CoroutineScope(Dispatchers.getMain()), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ChannelFocusCollector(this, holder, null));
    }

    @Override
    public ChannelViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        // Captures the context for the rest of the adapter; this is the only place it is set.
        this.context = context;

        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_channel, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        ChannelItemBinding itemBinding = (ChannelItemBinding) binding;
        ChannelViewHolder viewHolder = new ChannelViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public void notifyFavoriteChanged(boolean isAdded) {
        Context context = this.context;
        if (context == null) {
            Intrinsics.throwUninitializedPropertyAccessException("context");
            throw null;
        }

        // REFRESH_FAVORITE when a channel was added, REMOVE_FAVORITE when the favourites list
        // emptied; both go in the MAIN_CALLBACK extra.
        String action = isAdded ? "REFRESH_FAVORITE" : "REMOVE_FAVORITE";
        Intent intent = new Intent("MAIN_CALLBACK")
                .putExtra("MAIN_CALLBACK", action);
        // Sent through LocalBroadcastManager, so only receivers in this app process see it.
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    public static final class ChannelViewHolder extends RecyclerView.ViewHolder {
        public ChannelItemBinding binding;

        public ChannelViewHolder(View itemView) {
            super(itemView);
        }
    }
}
