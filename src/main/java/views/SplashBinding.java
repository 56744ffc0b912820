/*
 * Holds the two views of the splash layout as final fields, stored as given with no null checks.
 * getRoot returns the ConstraintLayout passed in, so callers must construct it with the layout's
 * root.
 */
package views;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

/**
 * View binding of the splash layout (activity_splash): its root and the status text.
 */
public final class SplashBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final AppCompatTextView splashText;

    public SplashBinding(ConstraintLayout root, AppCompatTextView splashText) {
        this.root = root;
        this.splashText = splashText;
    }

    @Override
    public View getRoot() {
        return root;
    }
}
