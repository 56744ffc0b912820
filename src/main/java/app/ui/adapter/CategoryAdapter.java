/*
 * RecyclerView adapter for the category list. It inflates one item_category row per Category and
 * marks the selected row by disabling it. Each row's binding gets this adapter as its view model,
 * so a click comes back through onCategoryClick. That method moves the selection, redraws the
 * affected rows and, when the category has channels, puts a new ChannelAdapter for that category
 * into the main activity's binding.
 */
package app.ui.adapter;

import kotlin.jvm.internal.Intrinsics;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.channels.ChannelGroupUtil;
import app.main.MainCategoryListener;
import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.ui.binding.ActionItemBinding;
import app.ui.binding.HomeBinding;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.R;

import java.util.ArrayList;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.CategoryViewHolder> implements CategoryClickListener {
    public final ArrayList<Category> categories;
    /**
     * Index of the selected row. It is -1 until the first click, so at first no row is disabled.
     */
    public int selectedPosition;
    /**
     * Set from outside; while it is null, clicks still move the selection but no channel list is
     * shown.
     */
    public CategoryListener categoryListener;

    public CategoryAdapter(ArrayList<Category> categories) {
        this.categories = categories;
        this.selectedPosition = -1;
    }

    @SuppressLint("NotifyDataSetChanged")
    @Override
    public void onCategoryClick(Category cat, int position) {
        Intrinsics.checkNotNullParameter(cat, "category");
        boolean isAllGroup = false;

        try {
            // On the first click prevPos is -1. If either row update throws, the catch redraws the
            // whole list instead.
            int prevPos = selectedPosition;
            selectedPosition = position;
            notifyItemRangeChanged(prevPos, 1);
            notifyItemRangeChanged(position, 1);
        } catch (Exception e) {
            notifyDataSetChanged();
        }

        selectedPosition = position;
        // The all-group flag is set only when the category passes isAllGroup and sits at row 0.
        // The same category at any other row gives false.
        if (ChannelGroupUtil.isAllGroup(cat) && position == 0) {
            isAllGroup = true;
        }

        // A category with null channels changes only the selection. The channel panel keeps
        // whatever it showed before.
        ArrayList<Channel> channels = cat.getChannels();

        if (channels != null) {
            CategoryListener listener = categoryListener;
            if (listener != null) {
                // Any listener set here must be a MainCategoryListener, or this cast throws
                // ClassCastException.
                MainCategoryListener mainListener = (MainCategoryListener) listener;
                MainActivity activity = mainListener.activity;
                Intrinsics.checkNotNullParameter(activity, "this$0");
                HomeBinding binding = activity.binding;
                if (binding != null) {
                    // The clicked row index becomes the new adapter's categoryId, and the
                    // all-group flag becomes its favoritesMode. A new adapter is built on every
                    // click, even on the row that is already selected.
                    binding.setChannelViewModel(new ChannelAdapter(position, channels, isAllGroup));
                } else {
                    // Reached only if the activity's binding was never assigned.
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
        }
    }

    @Override
    public int getItemCount() {
        // A null category list counts as empty, so nothing is bound.
        return categories != null ? categories.size() : 0;
    }

    @Override
    public void onBindViewHolder(CategoryViewHolder holder, int position) {
        // With a null list this branch is never reached, because getItemCount returns 0 first.
        Category category = categories != null ? categories.get(position) : null;
        ActionItemBinding binding = holder.binding;

        binding.setCategory(category);
        binding.executePendingBindings();
        // Position and view model are set after executePendingBindings, so the binding applies
        // them on its next pass and not right away.
        binding.setPosition(position);
        binding.setViewModel(this);

        // The selected category is shown disabled
        boolean isSelected = selectedPosition == position;
        binding.categoryItem.setEnabled(!isSelected);
    }

    @Override
    public CategoryViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        Context context = parent.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");

        // The row is inflated without attaching it to the parent; RecyclerView attaches it itself.
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.item_category, parent, false, null);
        Intrinsics.checkNotNullExpressionValue(binding, "inflate(...)");

        ActionItemBinding itemBinding = (ActionItemBinding) binding;
        CategoryViewHolder viewHolder = new CategoryViewHolder(itemBinding.getRoot());
        viewHolder.binding = itemBinding;
        return viewHolder;
    }

    public static final class CategoryViewHolder extends RecyclerView.ViewHolder {
        public ActionItemBinding binding;

        public CategoryViewHolder(View itemView) {
            super(itemView);
        }
    }
    public interface CategoryListener{
    }
}
