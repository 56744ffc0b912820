/*
 * Keeps the content text view of a data-binding layout; the constructor passes component, root and
 * localFieldCount straight to ViewDataBinding.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * A detail page's binding under the name DispatchRunnable reads: the text view its markdown is
 * rendered into. TitleBindingBase extends it and hands over its title view.
 */
public abstract class DetailBinding extends ViewDataBinding {
    public final AppCompatTextView content;

    public DetailBinding(Object component, View root, int localFieldCount, AppCompatTextView content) {
        super(component, root, localFieldCount);
        this.content = content;
    }
}
