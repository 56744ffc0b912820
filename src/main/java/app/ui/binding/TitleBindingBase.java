package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import W.d_2;

/**
 * Wraps the title view only; it has no bound variables.
 */
public abstract class TitleBindingBase extends d_2 {

    public final AppCompatTextView titleView;

    public TitleBindingBase(Object component, View root, AppCompatTextView titleView) {
        super(root, component);
        this.titleView = titleView;
    }

    public static final int NO_FLAGS = 0;
}
