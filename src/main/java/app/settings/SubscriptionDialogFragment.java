/*
 * Builds the subscription dialog. onCreateView checks that every required view exists and keeps a
 * subset of them in an ActionViews binding. It fills in the device ID and cached request data,
 * loads the terms asset into terms, and starts a remote request. The request's outcome, like the
 * placeholder before it, reaches the screen only through setStatus. onStart sizes the window.
 */
package app.settings;

import app.dispatch.ClientFactory;
import app.dispatch.DeviceIdStore;

import app.channels.AppResourceUtil;
import app.channels.HexBase64Codec;

import app.ui.binding.ActionViews;

import io.noties.markwon.core.CorePlugin;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.AssetManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.Guideline;

import androidx.fragment.app.DialogFragment;
import io.noties.markwon.Markwon;
import io.noties.markwon.movement.MovementMethodPlugin;
import androidx.viewbinding.ViewBindings;

import androidx.appcompat.app.AppCompatDialog;

import id.ixmenex.my.App;
import id.ixmenex.my.R;

import java.io.IOException;
import java.io.InputStream;

import java.nio.charset.StandardCharsets;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import network.ResponseBodies;

/**
 * Dialog showing subscription details. The markdown renderer and context are built in onCreateDialog, and the
 * terms text comes from a bundled asset. A status line is filled in from a remote request.
 */
public final class SubscriptionDialogFragment extends DialogFragment {

    /**
     * Set in onCreateView once every required view is found; null before that.
     */
    public ActionViews binding;
    /**
     * Source of the device ID shown in the dialog.
     */
    public final DeviceIdStore preferences = new DeviceIdStore();
    public Context context;
    /**
     * Holds the asset text, or a fallback line when the asset can't be read; set in onCreateView
     * before the first status is posted.
     */
    public String terms = "";
    public Markwon markwon;

    @Override
    public void onStart() {
        super.onStart();
        // The fragment's dialog (DialogFragment.getDialog()), null before onCreateDialog.
        Dialog dialog = getDialog();

        if (dialog != null) {
            Window window = dialog.getWindow();

            if (window != null) {
                // The window wraps its content
                // horizontally and fills the screen vertically. Skipped when there is no dialog or
                // window yet.
                window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // This is the only place context is assigned. onCreateView reads the asset through it, so
        // it depends on onCreateDialog having run first.
        context = requireContext();
        Markwon.Builder builder = Markwon.builderNoCore(context);
        builder.usePlugin(CorePlugin.create());
        builder.usePlugin(MovementMethodPlugin.create());
        // CorePlugin renders basic markdown, and MovementMethodPlugin lets links in the rendered
        // text respond to taps.
        markwon = builder.build();

        Dialog dialog = new AppCompatDialog(requireContext(), R.style.SubscriptionDialog);
        dialog.setCanceledOnTouchOutside(false);
        return dialog;
    }

    /**
     * Called from request callbacks as well as from onCreateView. The message is posted to the activity's
     * UI thread. If the fragment has no host, the message is dropped.
     */
    public void setStatus(String message) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(new SubscriptionStatusRunnable(this, 9, message));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_main_dialog_subscription, container, false);

        // i tracks the view looked up last, so on a failed lookup it names the first missing ID in
        // the exception at the end. For example, if titleView is absent, i ends as R.id.titleView.
        int i = R.id.primaryButton;
        Button primary = ViewBindings.findChildViewById(view, R.id.primaryButton);
        if (primary != null) {
            i = R.id.secondaryButton;
            Button secondary = ViewBindings.findChildViewById(view, R.id.secondaryButton);
            if (secondary != null) {
                // guideline, termsTitleView, termsView, deviceTitleView, featureTitleView and
                // featureView only need to exist; none of them is kept in the binding.
                Guideline guideline = ViewBindings.findChildViewById(view, R.id.guideline8);
                if (guideline != null) {
                    AppCompatTextView termsTitleView = ViewBindings.findChildViewById(view, R.id.termsTitleView);
                    if (termsTitleView != null) {
                        AppCompatTextView termsView = ViewBindings.findChildViewById(view, R.id.termsView);
                        if (termsView != null) {
                            AppCompatTextView deviceTitleView = ViewBindings.findChildViewById(view, R.id.deviceTitleView);
                            if (deviceTitleView != null) {
                                AppCompatTextView titleView = ViewBindings.findChildViewById(view, R.id.titleView);
                                if (titleView != null) {
                                    AppCompatTextView durationView = ViewBindings.findChildViewById(view, R.id.durationView);
                                    if (durationView != null) {
                                        AppCompatTextView subtitleView = ViewBindings.findChildViewById(view, R.id.subtitleView);
                                        if (subtitleView != null) {
                                            AppCompatTextView deviceIdView = ViewBindings.findChildViewById(view, R.id.deviceIdView);
                                            if (deviceIdView != null) {
                                                AppCompatTextView featureTitleView = ViewBindings.findChildViewById(view, R.id.featureTitleView);
                                                if (featureTitleView != null) {
                                                    AppCompatTextView featureView = ViewBindings.findChildViewById(view, R.id.featureView);
                                                    if (featureView != null) {
                                                        // Only the root, both buttons and four text views
                                                        // are kept; later code reaches views only through
                                                        // this object.
                                                        binding = new ActionViews((LinearLayoutCompat) view, primary, secondary, titleView, durationView, subtitleView, deviceIdView);

                                                        // Device ID
                                                        binding.deviceIdView.setText(preferences.getDeviceId());

                                                        // Both values come from the object App.requestCache
                                                        // currently holds. A null name is shown as a dash,
                                                        // while the duration is set as returned.
                                                        binding.durationView.setText(App.requestCache.get().getDuration());

                                                        String version = App.requestCache.get().getName();
                                                        binding.titleView.setText(version == null ? "—" : version);

                                                        binding.secondaryButton.setOnClickListener(new DialogCloseListener(4, this));

                                                        binding.primaryButton.setOnClickListener(new DialogActionListener(2, this));

                                                        // Text from the bundled asset, with a fallback when it can't be read
                                                        String content = null;
                                                        // Any failure, such as a missing asset or a read
                                                        // error, is swallowed and leaves content null, which
                                                        // selects the fallback below.
                                                        try {
                                                            AssetManager manager = context.getAssets();
                                                            InputStream stream = manager.open("langganan.md");
                                                            // The buffer is sized by available() and filled by a
                                                            // single read, and the bytes are decoded as UTF-8.
                                                            byte[] buffer = new byte[stream.available()];
                                                            stream.read(buffer);
                                                            stream.close();
                                                            content = new String(buffer, StandardCharsets.UTF_8);
                                                        } catch (Exception e) {
                                                            // Ignore
                                                        }

                                                        // terms is assigned before the placeholder status is
                                                        // posted and before the request starts.
                                                        terms = content == null ? "- Silahkan hubungi admin" : content;

                                                        // Shown until the request answers; like every later
                                                        // status, it is posted to the UI thread.
                                                        setStatus("*Mengupdate...*");
                                                        // The request is built like the About tab's, from
                                                        // the remote_config resource and the same key,
                                                        // differing only in the final argument.
                                                        byte[] data = AppResourceUtil.getFormattedResourceBytes(context, R.string.remote_config, "zvyivIufiETAyXUL", "langganan");
                                                        ClientFactory.createClient(HexBase64Codec.buildRequest(data)).enqueue(new Callback() {
                                                            @Override
                                                            public void onResponse(Call call, Response response) {
                                                                final boolean success = response.isSuccessful();
                                                                // A 2xx response passes its body text; any other
                                                                // status passes null to setStatus.
                                                                setStatus(success ? ResponseBodies.readBody(response) : null);
                                                                if (!success) {
                                                                    // The unread body would hold its connection.
                                                                    response.close();
                                                                }
                                                            }

                                                            @Override
                                                            public void onFailure(Call call, IOException e) {
                                                                // A transport failure also passes null.
                                                                setStatus(null);
                                                            }
                                                        });

                                                        // The layout's top view, already held in the binding
                                                        // as a LinearLayoutCompat.
                                                        return binding.root;
                                                    } else
                                                        i = R.id.featureView;
                                                } else
                                                    i = R.id.featureTitleView;
                                            } else
                                                i = R.id.deviceIdView;
                                        } else
                                            i = R.id.subtitleView;
                                    } else
                                        i = R.id.durationView;
                                } else
                                    i = R.id.titleView;
                            } else
                                i = R.id.deviceTitleView;
                        } else
                            i = R.id.termsView;
                    } else
                        i = R.id.termsTitleView;
                } else
                    i = R.id.guideline8;
            }
        }
        // Reached only when some required view is missing; the dialog cannot be built, so it fails
        // naming that view's resource.
        String resourceName = view.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
