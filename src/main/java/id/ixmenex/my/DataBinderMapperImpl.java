/*
 * Turns an inflated data-binding layout into its binding object. The static table translates each
 * of ten layout resource ids into a local number from 1 to 10. getDataBinder switches on that
 * number, checks that the root view's tag is the expected "layout/<name>_0" string, and then
 * builds the matching binding class. Where the binding is assembled here, mapBindings collects the
 * views into an array, the entries are cast by index and passed to the binding constructor, and
 * the new binding is marked fully dirty and invalidated so its first pass binds every expression.
 * collectDependencies returns the base-adapters mapper as the only dependency.
 */
package id.ixmenex.my;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.ui.PlayerView;
import com.google.android.material.textfield.TextInputEditText;

import id.ixmenex.my.extra.ScrollTextView;

import java.util.ArrayList;
import java.util.List;

import app.ui.binding.ActionItemBindingImpl;
import app.ui.binding.ClickableItemBinding;
import app.ui.binding.ControlsBindingImpl;
import app.ui.binding.HomeBindingImpl;
import app.ui.binding.ItemBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ListPanelBinding;
import app.ui.binding.PlayerBindingImpl;
import app.ui.binding.SettingsBinding;
import app.ui.binding.TitleBinding;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Keys are layout resource ids and values are the local case numbers used by getDataBinder.
     * SparseIntArray.get returns 0 for a key that was never put, and 0 is not one of the numbers
     * used, so any other layout ends in a null result.
     */
    public static final SparseIntArray layoutIdsByViewId;

    static {
        // A capacity of 10 matches the ten entries put below, so the array does not grow while it
        // is filled.
        SparseIntArray sparseIntArray = new SparseIntArray(10);
        layoutIdsByViewId = sparseIntArray;
        // The local numbers must match the case labels in getDataBinder. For example,
        // R.layout.item_channel maps to 5, and case 5 builds an ItemBinding.
        sparseIntArray.put(R.layout.activity_main, 1);
        layoutIdsByViewId.put(R.layout.activity_player, 2);
        layoutIdsByViewId.put(R.layout.custom_control, 3);
        layoutIdsByViewId.put(R.layout.item_category, 4);
        layoutIdsByViewId.put(R.layout.item_channel, 5);
        layoutIdsByViewId.put(R.layout.item_channel_alt, 6);
        layoutIdsByViewId.put(R.layout.item_channel_on_player, 7);
        layoutIdsByViewId.put(R.layout.dialog_search, 8);
        layoutIdsByViewId.put(R.layout.fragment_about, 9);
        layoutIdsByViewId.put(R.layout.fragment_settings, 10);
    }

    @Override
    public final List<DataBinderMapper> collectDependencies() {
        // A capacity of 1 fits the single dependency added, which is the base-adapters mapper from
        // the androidx data-binding library.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // An unknown layout id gives 0 from the SparseIntArray, which skips the whole block and
        // returns null.
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // A null tag throws RuntimeException before any case is tried. A non-null tag with the
            // wrong text throws IllegalArgumentException inside its case, with the received tag in
            // the message.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  1: {
                    // Only an exact string match builds the binding. These cases pass just the
                    // component and the view to the binding constructor.
                    if ("layout/activity_main_0".equals(tag)) {
                        return new HomeBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                }
                case  2: {
                    if ("layout/activity_player_0".equals(tag)) {
                        // mapBindings fills an array of 8 view slots, and slot 0 is cast to the
                        // root layout type. Each cast below must agree with the view type in the
                        // layout, or a ClassCastException is thrown.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 8, null, PlayerBindingImpl.VIEWS_WITH_IDS);
                        TextView textView3 = (TextView) bindings[3];
                        TextView textView4 = (TextView) bindings[4];
                        Guideline guideline5 = (Guideline) bindings[5];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        PlayerView playerView1 = (PlayerView) bindings[1];
                        TextView textView6 = (TextView) bindings[6];
                        TextView textView7 = (TextView) bindings[7];
                        // Arguments follow the PlayerBindingImpl constructor's parameter order,
                        // not the slot order; for example, layout2 comes before playerView1.
                        PlayerBindingImpl binding = new PlayerBindingImpl(component, view, textView3, textView4, layout2, playerView1, textView6, textView7);
                        // -1L sets all 64 dirty bits, so the first rebind evaluates every binding
                        // expression rather than only changed ones.
                        binding.mDirtyFlags = -1L;
                        ((ConstraintLayout) bindings[0]).setTag(null);
                        // After the root's layout tag is cleared, setRootTag stores this binding
                        // on the root view, which ties the view to this object.
                        binding.setRootTag(view);
                        // This runs after the flags are set and the root is tied, so the full set
                        // of expressions is pending when the rebind happens.
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for activity_player is invalid. Received: " + tag);
                }
                case  3: {
                    if ("layout/custom_control_0".equals(tag)) {
                        // ControlsBindingImpl takes its views in its own parameter order, not slot
                        // order. Adding a view therefore means matching both its cast and its
                        // argument position in the call below.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 19, null, ControlsBindingImpl.VIEWS_WITH_IDS);
                        ImageButton button1 = (ImageButton) bindings[1];
                        ImageButton button8 = (ImageButton) bindings[8];
                        ImageButton button13 = (ImageButton) bindings[13];
                        ImageButton button9 = (ImageButton) bindings[9];
                        ImageButton button4 = (ImageButton) bindings[4];
                        ImageButton button5 = (ImageButton) bindings[5];
                        ImageButton button3 = (ImageButton) bindings[3];
                        ConstraintLayout layout0 = (ConstraintLayout) bindings[0];
                        TextView textView17 = (TextView) bindings[17];
                        ImageButton button7 = (ImageButton) bindings[7];
                        ImageButton button6 = (ImageButton) bindings[6];
                        TextView textView15 = (TextView) bindings[15];
                        View view16 = (View) bindings[16];
                        LinearLayout layout2 = (LinearLayout) bindings[2];
                        LinearLayout layout14 = (LinearLayout) bindings[14];
                        RecyclerView recyclerView18 = (RecyclerView) bindings[18];
                        ImageButton button12 = (ImageButton) bindings[12];
                        View view10 = (View) bindings[10];
                        ImageButton button11 = (ImageButton) bindings[11];
                        ControlsBindingImpl binding = new ControlsBindingImpl(component, view, button1, button8, button13, button9, button4, button5, button3, layout0,
                                layout2, layout14, recyclerView18, button12, view10, button11);
                        binding.mDirtyFlags = -1L;
                        binding.constraintLayout.setTag(null);
                        // Here the binding is stored under the R.id.dataBinding key directly on
                        // the view, instead of through setRootTag as the other built cases do.
                        view.setTag(R.id.dataBinding, binding);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for custom_control is invalid. Received: " + tag);
                }
                case  4: {
                    if ("layout/item_category_0".equals(tag)) {
                        return new ActionItemBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_category is invalid. Received: " + tag);
                }
                case  5: {
                    if ("layout/item_channel_0".equals(tag)) {
                        return new ItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_channel is invalid. Received: " + tag);
                }
                case  6: {
                    if ("layout/item_channel_alt_0".equals(tag)) {
                        return new ClickableItemBinding(component, view);
                    }
                    throw new IllegalArgumentException("The tag for item_channel_alt is invalid. Received: " + tag);
                }
                case  7: {
                    if ("layout/item_channel_on_player_0".equals(tag)) {
                        // There are four slots: the FrameLayout root at 0, then the scrolling text
                        // at 1, the inner layout at 2 and the image at 3.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 4, null, ItemDetailBinding.sViewsWithIds);
                        AppCompatImageView imageView3 = (AppCompatImageView) bindings[3];
                        LinearLayoutCompat layout2 = (LinearLayoutCompat) bindings[2];
                        ScrollTextView scrollTextView1 = (ScrollTextView) bindings[1];
                        ItemDetailBinding binding = new ItemDetailBinding(component, view, imageView3, layout2, scrollTextView1);
                        binding.mDirtyFlags = -1L;
                        ((FrameLayout) bindings[0]).setTag(null);
                        // The scrolling text view's tag is cleared as well as the root's.
                        binding.scrollText.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for item_channel_on_player is invalid. Received: " + tag);
                }
                case  8: {
                    if ("layout/search_dialog_0".equals(tag)) {
                        // There are six slots: the RelativeLayout root at 0, then the list, the
                        // inner layout, the edit text, the image and the button at 1 to 5.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 6, null, ListPanelBinding.sViewsWithIds);
                        Button button5 = (Button) bindings[5];
                        TextInputEditText editText3 = (TextInputEditText) bindings[3];
                        ConstraintLayout layout2 = (ConstraintLayout) bindings[2];
                        RecyclerView recyclerView1 = (RecyclerView) bindings[1];
                        ImageView imageView4 = (ImageView) bindings[4];
                        ListPanelBinding binding = new ListPanelBinding(component, view, button5, editText3, recyclerView1, imageView4);
                        binding.mDirtyFlags = -1L;
                        ((RelativeLayout) bindings[0]).setTag(null);
                        // The list view's tag is cleared in addition to the root's.
                        binding.recyclerView.setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for search_dialog is invalid. Received: " + tag);
                }
                case  9: {
                    if ("layout/setting_about_fragment_0".equals(tag)) {
                        // There are two slots: the NestedScrollView root at 0 and a single text
                        // view at 1.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 2, null, TitleBinding.sViewsWithIds);
                        AppCompatTextView textView1 = (AppCompatTextView) bindings[1];
                        TitleBinding binding = new TitleBinding(component, view, textView1);
                        binding.mDirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for setting_about_fragment is invalid. Received: " + tag);
                }
                case  10: {
                    if ("layout/setting_app_fragment_0".equals(tag)) {
                        // There are ten slots: the NestedScrollView root plus nine switches at 1
                        // to 9. The switches are passed to SettingsBinding in the constructor's
                        // order, starting with slot 8.
                        Object[] bindings = ViewDataBinding.mapBindings(component, view, 10, null, SettingsBinding.sViewsWithIds);
                        SwitchCompat switch8 = (SwitchCompat) bindings[8];
                        SwitchCompat switch1 = (SwitchCompat) bindings[1];
                        SwitchCompat switch2 = (SwitchCompat) bindings[2];
                        SwitchCompat switch3 = (SwitchCompat) bindings[3];
                        SwitchCompat switch7 = (SwitchCompat) bindings[7];
                        SwitchCompat switch9 = (SwitchCompat) bindings[9];
                        SwitchCompat switch5 = (SwitchCompat) bindings[5];
                        SwitchCompat switch6 = (SwitchCompat) bindings[6];
                        SwitchCompat switch4 = (SwitchCompat) bindings[4];
                        SettingsBinding binding = new SettingsBinding(component, view, switch8, switch1, switch2, switch3, switch7, switch9, switch5,
                                switch6, switch4);
                        binding.mDirtyFlags = -1L;
                        ((NestedScrollView) bindings[0]).setTag(null);
                        binding.setRootTag(view);
                        binding.invalidateAll();
                        return binding;
                    }
                    throw new IllegalArgumentException("The tag for setting_app_fragment is invalid. Received: " + tag);
                }
            }
        }
        // This is reached only for layout ids absent from the table, because every local number
        // from 1 to 10 has a case that either returns or throws.
        return null;
    }

    @Override
    public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // An empty array has no first view to inspect, so null is returned before the table is
        // consulted.
        if(views.length == 0) {
            return null;
        }
        int localizedLayoutId = layoutIdsByViewId.get(layoutId);
        // Only the first view's tag is checked. Even with a valid tag, this overload returns null
        // for every layout in the table.
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }
}
