/*
 * Holds typed references to the views of the updater layout and returns the root as the binding's
 * view. All views but one are handed to the constructor; the button row is looked up under the
 * root by id, so a layout without that id fails at construction and not later on first use. The
 * runnables that move the screen between its idle and downloading states reach the views through
 * this object.
 */
package bindings;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import id.ixmenex.my.R;

/**
 * View binding of the updater layout (activity_updater). Besides the views handed in, it keeps
 * the row of the update/later buttons (buttonLayout), hidden while a download runs.
 */
public final class UpdaterBinding implements ViewBinding {
    public final ConstraintLayout root;
    public final ImageButton backButton;
    public final Button laterButton;
    public final Button cancelButton;
    public final Button updateButton;
    public final CheckBox disableCheckBox;
    public final ProgressBar progressBar;
    public final LinearLayout progressLayout;
    public final TextView changelogText;
    public final TextView versionText;
    public final TextView latestVersionText;
    public final TextView statusText;
    public final TextView titleText;
    /**
     * The only view found here rather than passed in; it is never null once construction succeeds.
     */
    public final LinearLayout buttonLayout;

    public UpdaterBinding(ConstraintLayout root, ImageButton backButton, Button laterButton, Button cancelButton,
            Button updateButton, CheckBox disableCheckBox, ProgressBar progressBar, LinearLayout progressLayout,
            TextView changelogText, TextView versionText, TextView latestVersionText, TextView statusText,
            TextView titleText) {
        this.root = root;
        this.backButton = backButton;
        this.laterButton = laterButton;
        this.cancelButton = cancelButton;
        this.updateButton = updateButton;
        this.disableCheckBox = disableCheckBox;
        this.progressBar = progressBar;
        this.progressLayout = progressLayout;
        this.changelogText = changelogText;
        this.versionText = versionText;
        this.latestVersionText = latestVersionText;
        this.statusText = statusText;
        this.titleText = titleText;
        // Searched under root only, so the row must be inside this layout.
        LinearLayout buttons = root.findViewById(R.id.updater_button_layout);
        // The view binding convention: a missing view fails at once with the resource name in the
        // message.
        if (buttons == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.updater_button_layout)));
        }
        this.buttonLayout = buttons;
    }

    @Override
    public View getRoot() {
        // The root the layout was inflated into, as the activity sets it as its content.
        return root;
    }
}
