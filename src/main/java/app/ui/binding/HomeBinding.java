/*
 * Abstract binding for the main screen, built on MainBinding. It holds the top-bar buttons,
 * header, shimmer placeholder, category and channel RecyclerViews, playlist spinner and two texts,
 * plus two adapters that act as its binding variables. The constructor also forwards the title
 * text, description text, header and spinner to MainBinding. HomeBindingImpl implements the
 * adapter setters and attaches each adapter to its list during executeBindings.
 */
package app.ui.binding;

import databinding.MainBinding;
import android.view.LayoutInflater;
import android.view.View;
import androidx.databinding.DataBindingUtil;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.ChannelAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import id.ixmenex.my.R;

public abstract class HomeBinding extends MainBinding {
    /**
     * Zero observable local fields, matching the 0 passed up through MainBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    /**
     * Stays null until setCategoryViewModel stores an adapter; mChannelViewModel works the same
     * way through setChannelViewModel.
     */
    public CategoryAdapter mCategoryViewModel;
    public ChannelAdapter mChannelViewModel;
    public final ImageButton searchButton;
    public final ImageButton subscriptionButton;
    public final ImageButton reloadButton;
    public final ImageButton settingsButton;
    public final ImageButton exitButton;
    public final ImageButton updateButton;
    public final LinearLayoutCompat headerLayout;
    public final ShimmerFrameLayout shimmerLayout;

    public final RecyclerView categoryList;

    public final RecyclerView channelList;

    public final AppCompatSpinner playlistSpinner;
    public final AppCompatTextView titleText;

    public final AppCompatTextView descriptionText;

    /**
     * The views MainViewStateRunnable switches while a playlist loads (HomeBindingImpl fills them
     * from the id'd slots 18 and 30): topBar is not clickable while loading and
     * takes the focus (its first focusable button) when loading ends; bottomDivider, the divider
     * below it, is hidden while loading, like headerLayout.
     */
    public View topBar;
    public View bottomDivider;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    public HomeBinding(Object _bindingComponent, View _root,
            ImageButton searchButton, ImageButton subscriptionButton, ImageButton reloadButton,
            ImageButton settingsButton, ImageButton exitButton, ImageButton updateButton,
            LinearLayoutCompat headerLayout,
                           ShimmerFrameLayout shimmerLayout,
                           RecyclerView categoryList,
                           RecyclerView channelList, AppCompatSpinner playlistSpinner,
                           AppCompatTextView titleText, AppCompatTextView descriptionText) {
        // MainBinding receives, in this order, title text, description text, header and spinner,
        // which is not the order of this constructor's own parameters.
        super(_bindingComponent, _root, 0, titleText, descriptionText, headerLayout, playlistSpinner);
        this.searchButton = searchButton;
        this.subscriptionButton = subscriptionButton;
        this.reloadButton = reloadButton;
        this.settingsButton = settingsButton;
        this.exitButton = exitButton;
        this.updateButton = updateButton;
        this.headerLayout = headerLayout;
        this.shimmerLayout = shimmerLayout;
        this.categoryList = categoryList;
        this.channelList = channelList;
        this.playlistSpinner = playlistSpinner;
        this.titleText = titleText;
        this.descriptionText = descriptionText;
    }

    public abstract void setCategoryViewModel(CategoryAdapter categoryViewModel);

    public abstract void setChannelViewModel(ChannelAdapter channelViewModel);

    /**
     * Returns the last adapter stored by the setter, even before executeBindings has attached it
     * to the list.
     */
    public CategoryAdapter getCategoryViewModel() {
        return mCategoryViewModel;
    }

    public ChannelAdapter getChannelViewModel() {
        return mChannelViewModel;
    }

    /**
     * Inflates activity_main (0x7f0d001d) and binds it, as the generated HomeBinding.inflate does.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        // A null parent with attachToParent false returns the root unattached. The last null
        // selects the default DataBindingComponent, and the result is cast to HomeBinding by
        // inference.
        return DataBindingUtil.inflate(inflater, R.layout.activity_main, null, false, null);
    }
}
