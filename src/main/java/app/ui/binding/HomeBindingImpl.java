/*
 * Binds the main screen. mapBindings fills a 32-slot array: slot 0 is the root, slots 1 and 2 are
 * the two lists, and the included containers in slots 3 and 4 yield eight category item bindings
 * (slots 5 to 12) and five channel item bindings (13 to 17). The id map fills slots 18 to 31. The
 * constructor hands these views to HomeBinding, registers each child binding and calls
 * invalidateAll. Dirty bit 1 marks the category adapter, 2 the channel adapter, and 4 a full
 * invalidation; executeBindings, hasPendingBindings and invalidateAll also reach every child
 * binding.
 */
package app.ui.binding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.ChannelAdapter;

import com.facebook.shimmer.ShimmerFrameLayout;
import id.ixmenex.my.R;

public final class HomeBindingImpl extends HomeBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;

    static {
        // 32 matches the slot count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(32);
        // The three arrays for slot 3 run in parallel: the i-th name, target slot and layout id
        // describe one include, so the eight item_category bindings land in slots 5 to 12.
        INCLUDES.layouts[3] = new String[] {"item_category", "item_category", "item_category", "item_category", "item_category", "item_category", "item_category", "item_category"};
        INCLUDES.indexes[3] = new int[] {5, 6, 7, 8, 9, 10, 11, 12};
        INCLUDES.layoutIds[3] = new int[] {R.layout.item_category, R.layout.item_category, R.layout.item_category, R.layout.item_category, R.layout.item_category, R.layout.item_category, R.layout.item_category, R.layout.item_category};
        // Slot 4 holds five item_channel includes, whose bindings land in slots 13 to 17.
        INCLUDES.layouts[4] = new String[] {"item_channel", "item_channel", "item_channel", "item_channel", "item_channel"};
        INCLUDES.indexes[4] = new int[] {13, 14, 15, 16, 17};
        INCLUDES.layoutIds[4] = new int[] {R.layout.item_channel, R.layout.item_channel, R.layout.item_channel, R.layout.item_channel, R.layout.item_channel};
        // Views found by id go into slots 18 to 31.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.top_bar, 18);
        VIEWS_WITH_IDS.put(R.id.home_search_button, 19);
        VIEWS_WITH_IDS.put(R.id.home_title_text, 20);
        VIEWS_WITH_IDS.put(R.id.home_header_layout, 21);
        VIEWS_WITH_IDS.put(R.id.home_count_text, 22);
        VIEWS_WITH_IDS.put(R.id.home_settings_button, 23);
        VIEWS_WITH_IDS.put(R.id.home_reload_button, 24);
        VIEWS_WITH_IDS.put(R.id.home_exit_button, 25);
        VIEWS_WITH_IDS.put(R.id.home_update_button, 26);
        VIEWS_WITH_IDS.put(R.id.subscription_button, 27);
        VIEWS_WITH_IDS.put(R.id.home_divider_top, 28);
        VIEWS_WITH_IDS.put(R.id.home_playlist_spinner, 29);
        VIEWS_WITH_IDS.put(R.id.home_divider_bottom, 30);
        VIEWS_WITH_IDS.put(R.id.home_shimmer, 31);
    }

    /**
     * The category item bindings, in slot order 5 to 12.
     */
    public final ActionItemBinding categoryItem1;
    public final ActionItemBinding categoryItem2;
    public final ActionItemBinding categoryItem3;
    public final ActionItemBinding categoryItem4;
    public final ActionItemBinding categoryItem5;
    public final ActionItemBinding categoryItem6;
    public final ActionItemBinding categoryItem7;
    public final ActionItemBinding categoryItem8;
    /**
     * The channel item bindings. channelItem5 is declared before channelItem4, but it takes slot
     * 17 and channelItem4 takes slot 16.
     */
    public final ItemBindingBase channelItem1;
    public final ItemBindingBase channelItem2;
    public final ItemBindingBase channelItem3;
    public final ItemBindingBase channelItem5;
    public final ItemBindingBase channelItem4;
    /**
     * Replaced with 4 by the invalidateAll call at the end of the constructor.
     */
    public long mDirtyFlags = -1L;

    public HomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Passing INCLUDES and VIEWS_WITH_IDS lets mapBindings create the child bindings and place
        // the id'd views.
        this(bindingComponent, root,
                mapBindings(bindingComponent, root, 32, INCLUDES, VIEWS_WITH_IDS));
    }

    private HomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 20 becomes titleText and slot 22, the view with id home_count_text, becomes
        // descriptionText.
        super(bindingComponent, root
                , (ImageButton) bindings[19]
                , (ImageButton) bindings[27]
                , (ImageButton) bindings[24]
                , (ImageButton) bindings[23]
                , (ImageButton) bindings[25]
                , (ImageButton) bindings[26]
                , (LinearLayoutCompat) bindings[21]
                , (ShimmerFrameLayout) bindings[31]
                , (RecyclerView) bindings[1]
                , (RecyclerView) bindings[2]
                , (AppCompatSpinner) bindings[29]
                , (AppCompatTextView) bindings[20]
                , (AppCompatTextView) bindings[22]
        );
        final LinearLayoutCompat buttonsLayout;
        final LinearLayoutCompat recentLayout;
        final ConstraintLayout mboundView0;
        mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag(null);
        recentLayout = (LinearLayoutCompat) bindings[3];
        recentLayout.setTag(null);
        this.categoryItem1 = (ActionItemBinding) bindings[5];
        // A slot that mapBindings left empty is skipped. Otherwise setContainedBinding records
        // this binding as the child's container.
        if (this.categoryItem1 != null) {
            setContainedBinding(this.categoryItem1);
        }
        this.categoryItem2 = (ActionItemBinding) bindings[6];
        if (this.categoryItem2 != null) {
            setContainedBinding(this.categoryItem2);
        }
        this.categoryItem3 = (ActionItemBinding) bindings[7];
        if (this.categoryItem3 != null) {
            setContainedBinding(this.categoryItem3);
        }
        this.categoryItem4 = (ActionItemBinding) bindings[8];
        if (this.categoryItem4 != null) {
            setContainedBinding(this.categoryItem4);
        }
        this.categoryItem5 = (ActionItemBinding) bindings[9];
        if (this.categoryItem5 != null) {
            setContainedBinding(this.categoryItem5);
        }
        this.categoryItem6 = (ActionItemBinding) bindings[10];
        if (this.categoryItem6 != null) {
            setContainedBinding(this.categoryItem6);
        }
        this.categoryItem7 = (ActionItemBinding) bindings[11];
        if (this.categoryItem7 != null) {
            setContainedBinding(this.categoryItem7);
        }
        this.categoryItem8 = (ActionItemBinding) bindings[12];
        if (this.categoryItem8 != null) {
            setContainedBinding(this.categoryItem8);
        }
        buttonsLayout = (LinearLayoutCompat) bindings[4];
        buttonsLayout.setTag(null);
        this.channelItem1 = (ItemBindingBase) bindings[13];
        if (this.channelItem1 != null) {
            setContainedBinding(this.channelItem1);
        }
        this.channelItem2 = (ItemBindingBase) bindings[14];
        if (this.channelItem2 != null) {
            setContainedBinding(this.channelItem2);
        }
        this.channelItem3 = (ItemBindingBase) bindings[15];
        if (this.channelItem3 != null) {
            setContainedBinding(this.channelItem3);
        }
        this.channelItem5 = (ItemBindingBase) bindings[17];
        if (this.channelItem5 != null) {
            setContainedBinding(this.channelItem5);
        }
        this.channelItem4 = (ItemBindingBase) bindings[16];
        if (this.channelItem4 != null) {
            setContainedBinding(this.channelItem4);
        }
        // These HomeBinding fields are not constructor parameters there, so they are assigned here
        // after super returns.
        this.topBar = (View) bindings[18];
        this.bottomDivider = (View) bindings[30];
        this.categoryList.setTag(null);
        this.channelList.setTag(null);
        setRootTag(root);
        // Must come last: invalidateAll calls every child field, so calling it before they are
        // assigned would dereference null.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are taken and cleared inside the lock, so changes made during this pass
            // stay marked for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final CategoryAdapter categoryViewModel = mCategoryViewModel;
        final ChannelAdapter channelViewModel = mChannelViewModel;
        // Worked example: after setChannelViewModel alone the flags are 2, so 2 & 5 = 0 leaves the
        // category list untouched and 2 & 6 = 2 sets the channel adapter. After invalidateAll the
        // flags are 4, and both adapters are set, null if never assigned.
        long categoryAdapterAdapter0 = dirtyFlags & 6L;


        if ((dirtyFlags & 5L) != 0) {
            this.categoryList.setAdapter(categoryViewModel);
        }
        if (categoryAdapterAdapter0 != 0) {
            this.channelList.setAdapter(channelViewModel);
        }
        // Runs on every pass whether or not this binding's own bits were set, giving each child
        // binding the chance to apply its own pending work.
        executeBindingsOn(this.categoryItem1);
        executeBindingsOn(this.categoryItem2);
        executeBindingsOn(this.categoryItem3);
        executeBindingsOn(this.categoryItem4);
        executeBindingsOn(this.categoryItem5);
        executeBindingsOn(this.categoryItem6);
        executeBindingsOn(this.categoryItem7);
        executeBindingsOn(this.categoryItem8);
        executeBindingsOn(this.channelItem1);
        executeBindingsOn(this.channelItem2);
        executeBindingsOn(this.channelItem3);
        executeBindingsOn(this.channelItem4);
        executeBindingsOn(this.channelItem5);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The binding counts as pending if any child has pending work, checked in slot order; the
        // first pending child ends the scan.
        if (this.categoryItem1.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem2.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem3.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem4.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem5.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem6.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem7.hasPendingBindings()) {
            return true;
        }
        if (this.categoryItem8.hasPendingBindings()) {
            return true;
        }
        if (this.channelItem1.hasPendingBindings()) {
            return true;
        }
        if (this.channelItem2.hasPendingBindings()) {
            return true;
        }
        if (this.channelItem3.hasPendingBindings()) {
            return true;
        }
        if (this.channelItem4.hasPendingBindings()) {
            return true;
        }
        if (this.channelItem5.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The plain assignment drops pending bits 1 and 2, which does no harm because masks 5
            // and 6 both include bit 4, so both adapters are reapplied.
            mDirtyFlags = 4L;
        }
        // Every child must be non-null here, since each is called directly. This resets each
        // child's labels and click handlers as well.
        this.categoryItem1.invalidateAll();
        this.categoryItem2.invalidateAll();
        this.categoryItem3.invalidateAll();
        this.categoryItem4.invalidateAll();
        this.categoryItem5.invalidateAll();
        this.categoryItem6.invalidateAll();
        this.categoryItem7.invalidateAll();
        this.categoryItem8.invalidateAll();
        this.channelItem1.invalidateAll();
        this.channelItem2.invalidateAll();
        this.channelItem3.invalidateAll();
        this.channelItem4.invalidateAll();
        this.channelItem5.invalidateAll();
        // One rebind request covers this binding and all of its children.
        requestRebind();
    }

    @Override
    public void setCategoryViewModel(CategoryAdapter CategoryViewModel) {
        // Storing the same adapter again still marks bit 1, so the next pass reassigns it to the
        // list.
        this.mCategoryViewModel = CategoryViewModel;
        synchronized(this) {
            mDirtyFlags |= 1L;
        }
        notifyChange();
        requestRebind();
    }

    @Override
    public void setChannelViewModel(ChannelAdapter ChannelViewModel) {
        // Bit 2 feeds only the channel mask 6 in executeBindings.
        this.mChannelViewModel = ChannelViewModel;
        synchronized(this) {
            mDirtyFlags |= 2L;
        }
        notifyChange();
        requestRebind();
    }
}
