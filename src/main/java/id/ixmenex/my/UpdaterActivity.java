/*
 * Displays the installed version, the offered version from App.updateInfo and its changelog. It
 * also wires the back, update, later and cancel buttons and the disable-updates checkbox to
 * listener classes. onCreate inflates activity_updater, checks every required child view, and
 * builds UpdaterBinding from them; only then does it fill in texts and attach listeners. A missing
 * view throws before any of that happens. The update button is shown only for a higher build code
 * than the installed one, and it takes focus. The checkbox starts from the DISABLE_UPDATE
 * preference. Each time the window gains focus, WindowUtil.configure is applied to it.
 */
package id.ixmenex.my;

import app.channels.WindowUtil;

import app.dispatch.DeviceIdStore;
import app.dispatch.Downloader;

import app.listeners.ActionClickListener;
import app.listeners.UpdaterClickListener;

import app.playlist.model.UpdateInfo;

import bindings.UpdaterBinding;

import kotlin.jvm.internal.Intrinsics;
import androidx.viewbinding.ViewBindings;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listeners.UpdaterLaterListener;

import java.util.Arrays;

/**
 * Shows the installed and offered versions, the changelog and the update controls. The offered
 * update is taken from App.updateInfo.
 */
public final class UpdaterActivity extends androidx.appcompat.app.AppCompatActivity {

    /**
     * Assigned in onCreate after all view checks pass. Each later use re-checks it for null before
     * touching any view.
     */
    public UpdaterBinding binding;
    /**
     * Its preferences field supplies the DISABLE_UPDATE flag that the checkbox starts from.
     */
    public final DeviceIdStore preferences = new DeviceIdStore();
    public Downloader downloader;
    public final UpdateInfo updateInfo;

    /**
     * App.updateInfo is read once, at construction. If it is null at that point, onCreate throws
     * when it reads the version name, so it must be set before this activity is created.
     */
    public UpdaterActivity() {
        this.updateInfo = App.updateInfo;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflated without a parent; setContentView attaches the root only after every required id
        // has been found.
        View view = getLayoutInflater().inflate(R.layout.activity_updater, null, false);
        int id;
        // Checks each required child view; leaves the block at the first one that is missing.
        missingId: {
            id = R.id.updater_back_button;
            ImageButton backButton = (ImageButton) ViewBindings.findChildViewById(view, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.updater_later_button;
            Button laterButton = (Button) ViewBindings.findChildViewById(view, id);
            if (laterButton == null) {
                break missingId;
            }
            id = R.id.updater_cancel_button;
            Button cancelButton = (Button) ViewBindings.findChildViewById(view, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.updater_update_button;
            Button updateButton = (Button) ViewBindings.findChildViewById(view, id);
            if (updateButton == null) {
                break missingId;
            }
            id = R.id.updater_content;
            if ((ConstraintLayout) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.updater_disable_check;
            CheckBox disableCheckBox = (CheckBox) ViewBindings.findChildViewById(view, id);
            if (disableCheckBox == null) {
                break missingId;
            }
            id = R.id.updater_label_current;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.updater_label_latest;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.updater_label_status;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.updater_progress_bar;
            ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, id);
            if (progressBar == null) {
                break missingId;
            }
            id = R.id.updater_progress_layout;
            LinearLayout progressLayout = (LinearLayout) ViewBindings.findChildViewById(view, id);
            if (progressLayout == null) {
                break missingId;
            }
            id = R.id.updater_changelog_text;
            TextView changelogText = (TextView) ViewBindings.findChildViewById(view, id);
            if (changelogText == null) {
                break missingId;
            }
            id = R.id.updater_version_text;
            TextView versionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (versionText == null) {
                break missingId;
            }
            id = R.id.updater_latest_version_text;
            TextView latestVersionText = (TextView) ViewBindings.findChildViewById(view, id);
            if (latestVersionText == null) {
                break missingId;
            }
            id = R.id.updater_status_text;
            TextView statusText = (TextView) ViewBindings.findChildViewById(view, id);
            if (statusText == null) {
                break missingId;
            }
            id = R.id.title_text;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.updater_header_text;
            if ((AppCompatTextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.updater_note_text;
            if ((TextView) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }
            id = R.id.top_bar;
            if ((LinearLayoutCompat) ViewBindings.findChildViewById(view, id) == null) {
                break missingId;
            }

            // The layout root must be a ConstraintLayout, or this cast throws ClassCastException.
            ConstraintLayout rootLayout = (ConstraintLayout) view;
            this.binding = new UpdaterBinding(rootLayout, backButton, laterButton, cancelButton, updateButton, disableCheckBox,
                    progressBar, progressLayout, changelogText, versionText, latestVersionText, statusText, titleText);
            setContentView(rootLayout);

            // This null check, and each one repeated below, cannot fire here because binding was
            // assigned just above. If it did, it would throw UninitializedPropertyAccessException
            // naming binding.
            UpdaterBinding binding = this.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The same UpdaterClickListener class is attached here with 0, on the update button
            // with 1 and on the cancel button with 2, each time holding this activity.
            binding.backButton.setOnClickListener(new UpdaterClickListener(this, 0));

            UpdaterBinding binding2 = this.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The installed version is fixed text: "2.2" and 219 give "2.2 ( b219 )".
            String installedVersion = String.format("%s ( b%s )", Arrays.copyOf(new Object[]{"2.2", 219}, 2));
            binding2.versionText.setText(installedVersion);

            UpdaterBinding binding3 = this.binding;
            if (binding3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            UpdateInfo updateInfo = this.updateInfo;
            // The offered update uses the same pattern; for example, the name "2.3" with code 220
            // gives "2.3 ( b220 )".
            String latestVersion = String.format("%s ( b%s )", Arrays.copyOf(new Object[]{updateInfo.getVersionName(), updateInfo.getVersionCode()}, 2));
            binding3.latestVersionText.setText(latestVersion);

            // Each changelog entry is formatted with the changes_logs string and appended in list
            // order, with nothing between entries. An empty list leaves the text empty.
            String changeLog = "";
            for (String item : updateInfo.getChangelog()) {
                String entryFormat = getString(R.string.changes_logs);
                Intrinsics.checkNotNullExpressionValue(entryFormat, "getString(...)");
                changeLog += String.format(entryFormat, Arrays.copyOf(new Object[]{item}, 1));
            }

            UpdaterBinding binding4 = this.binding;
            if (binding4 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding4.changelogText.setText(changeLog);

            UpdaterBinding binding5 = this.binding;
            if (binding5 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Defaults to false when the key is absent, so the checkbox then starts unchecked.
            boolean disableUpdate = this.preferences.preferences.getBoolean("DISABLE_UPDATE", false);
            CheckBox checkBox = binding5.disableCheckBox;
            checkBox.setChecked(disableUpdate);
            // ActionClickListener receives this activity, the checkbox itself and 1.
            checkBox.setOnClickListener(new ActionClickListener(this, checkBox, 1));

            UpdaterBinding binding6 = this.binding;
            if (binding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Shown when the offered code is above 219 (code 220), hidden for code 219 or lower.
            int i = updateInfo.getVersionCode() > 219 ? View.VISIBLE : View.GONE;
            Button button = binding6.updateButton;
            button.setVisibility(i);
            button.setOnClickListener(new UpdaterClickListener(this, 1));
            // Both focus requests target the update button, and requestFocusFromTouch also takes
            // focus in touch mode. A button set to GONE cannot take focus.
            button.requestFocus();
            button.requestFocusFromTouch();

            UpdaterBinding binding7 = this.binding;
            if (binding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The later button uses its own listener class, built with 3 and this activity.
            binding7.laterButton.setOnClickListener(new UpdaterLaterListener(3, this));

            UpdaterBinding binding8 = this.binding;
            if (binding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding8.cancelButton.setOnClickListener(new UpdaterClickListener(this, 2));
            return;
        }
        // This is reached only through break missingId, with id left at the first missing view.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Android passes true when the window gains focus. Only then is WindowUtil.configure applied,
     * so it is applied again each time focus returns.
     */
    @Override
    public final void onWindowFocusChanged(boolean isFullscreen) {
        super.onWindowFocusChanged(isFullscreen);
        if (isFullscreen) {
            Window window = getWindow();
            Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
            WindowUtil.configure(window);
        }
    }
}
