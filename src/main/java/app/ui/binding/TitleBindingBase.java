/*
 * Keeps its own final reference to the title view, which it also passes to DetailBinding along
 * with a third argument of 0.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import databinding.DetailBinding;

public abstract class TitleBindingBase extends DetailBinding {

    public final AppCompatTextView titleView;

    public TitleBindingBase(Object component, View root, AppCompatTextView titleView) {
        super(component, root, 0, titleView);
        this.titleView = titleView;
    }

    public static final int NO_FLAGS = 0;
}
