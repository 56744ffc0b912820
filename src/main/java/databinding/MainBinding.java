/*
 * Keeps the four home-screen views of a data-binding layout in final fields, so callers read them
 * directly instead of looking them up by id. The constructor passes component, root and
 * localFieldCount unchanged to ViewDataBinding and stores each view as given, with no null check.
 */
package databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.LinearLayoutCompat;

/**
 * The home screen's binding under the name DispatchRunnable reads: the header views that show the
 * account (title, description and its container) and the playlist spinner. HomeBinding extends it
 * and hands over the same views.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final AppCompatTextView title;
    public final AppCompatTextView description;
    public final LinearLayoutCompat descriptionContainer;
    public final AppCompatSpinner tagSpinner;

    public MainBinding(Object component, View root, int localFieldCount, AppCompatTextView title,
            AppCompatTextView description, LinearLayoutCompat descriptionContainer, AppCompatSpinner tagSpinner) {
        super(component, root, localFieldCount);
        this.title = title;
        this.description = description;
        this.descriptionContainer = descriptionContainer;
        this.tagSpinner = tagSpinner;
    }
}
