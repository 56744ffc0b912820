/*
 * Holds a row's root layout, two buttons and three text views exactly as the caller passes them,
 * nulls included, with no lookup, inflation or checks.
 */
package app.ui.binding;

import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

public final class ActionViews {
    public final LinearLayoutCompat root;
    public final Button primaryButton;
    public final Button secondaryButton;
    public final AppCompatTextView titleView;
    public final AppCompatTextView durationView;
    public final AppCompatTextView deviceIdView;

    // subtitleView is accepted but not kept
    public ActionViews(LinearLayoutCompat root,
            Button primaryButton,
            Button secondaryButton,
            AppCompatTextView titleView,
            AppCompatTextView durationView,
            AppCompatTextView subtitleView,
            AppCompatTextView deviceIdView) {
        // Plain reference stores; nothing on these views is changed here.
        this.root = root;
        this.primaryButton = primaryButton;
        this.secondaryButton = secondaryButton;
        this.titleView = titleView;
        this.durationView = durationView;
        this.deviceIdView = deviceIdView;
    }
}
