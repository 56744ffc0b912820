/*
 * Abstract binding for a player controls layout that keeps final references to its image buttons,
 * a constraint layout, the top and settings rows, a RecyclerView and a divider. It declares no
 * binding variables and no setters, so its ViewDataBinding base gets zero observable local fields.
 * ControlsBindingImpl adds the dirty-flag bookkeeping.
 */
package app.ui.binding;

import androidx.databinding.ViewDataBinding;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ControlsBinding extends ViewDataBinding {

    /**
     * Zero observable fields, matching the 0 that the constructor passes to ViewDataBinding.
     */
    public static final int LOCAL_FIELD_COUNT;
    public final ImageButton closeButton;
    public final ImageButton liveButton;
    public final ImageButton restartButton;
    public final ImageButton settingsButton;
    public final ImageButton imageButton5;
    public final ImageButton imageButton6;
    public final ImageButton imageButton7;
    public final ConstraintLayout constraintLayout;
    public final LinearLayout topLayout;
    public final LinearLayout settingsLayout;
    public final RecyclerView recyclerView;
    public final ImageButton imageButton8;
    public final View dividerView;
    public final ImageButton imageButton9;

    static {
        LOCAL_FIELD_COUNT = 0;
    }

    /**
     * The views are matched by position only. Most parameters share the type ImageButton, so
     * callers passing arguments in the wrong order would still compile and silently swap buttons.
     */
    public ControlsBinding(Object _bindingComponent, View _root,
                              ImageButton closeButton, ImageButton liveButton, ImageButton restartButton,
                              ImageButton settingsButton, ImageButton imageButton5, ImageButton imageButton6,
                              ImageButton imageButton7, ConstraintLayout constraintLayout,
                              LinearLayout topLayout, LinearLayout settingsLayout,
                              RecyclerView recyclerView, ImageButton imageButton8, View dividerView,
                              ImageButton imageButton9) {
        // The third argument is the local field count; it is 0 because no observable fields are
        // declared.
        super(_bindingComponent, _root, 0);
        this.closeButton = closeButton;
        this.liveButton = liveButton;
        this.restartButton = restartButton;
        this.settingsButton = settingsButton;
        this.imageButton5 = imageButton5;
        this.imageButton6 = imageButton6;
        this.imageButton7 = imageButton7;
        this.constraintLayout = constraintLayout;
        this.topLayout = topLayout;
        this.settingsLayout = settingsLayout;
        this.recyclerView = recyclerView;
        this.imageButton8 = imageButton8;
        this.dividerView = dividerView;
        this.imageButton9 = imageButton9;
    }

}
