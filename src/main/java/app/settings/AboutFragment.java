/*
 * Shows the About tab as markdown. onCreateView builds the renderer, renders a local template at
 * once, then fires an asynchronous request and renders its body if it succeeds. showAboutText is
 * the single rendering path, shared by the first call and by both network callbacks. It fills the
 * placeholders and hands the result to the UI thread, where DispatchRunnable draws it through the
 * binding and markwon that onCreateView set up beforehand.
 */
package app.settings;

import app.channels.AppResourceUtil;
import app.channels.HexBase64Codec;

import app.dispatch.ClientFactory;
import app.dispatch.DispatchRunnable;

import app.ui.binding.TitleBindingBase;

import io.noties.markwon.core.CorePlugin;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import screens.DetailFragment;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import io.noties.markwon.Markwon;
import io.noties.markwon.movement.MovementMethodPlugin;

import id.ixmenex.my.R;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import network.ResponseBodies;

public final class AboutFragment extends DetailFragment {

    public TitleBindingBase binding;
    /**
     * Fallback template: showAboutText uses it whenever it receives null, so a failed request
     * leaves the local text on screen.
     */
    public String aboutText = "";

    public void showAboutText(String text) {
        text = text == null ? aboutText : text;

        // Application Name
        String appName = getResources().getString(R.string.app_name);
        // Placeholders are replaced literally, wherever they occur. With the default template,
        // %app% becomes the app_name string and %versi% and %build% become 2.2 and 219, so the
        // second line reads Versi 2.2 — Build 219.
        text = text.replace("%app%", appName);

        // Version Name
        text = text.replace("%versi%", "2.2");

        // Version Code
        text = text.replace("%build%", "219");

        Activity activity = getActivity();
        if (activity != null) {
            // OkHttp callbacks run on a worker thread, so rendering is posted to the UI thread;
            // with no host activity the text is dropped.
            activity.runOnUiThread(new DispatchRunnable(this, 20, text));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TitleBindingBase) DataBindingUtil.inflate(inflater, R.layout.fragment_about, container, false, ViewDataBinding.checkAndCastToBindingComponent(null));
        // The same binding under DetailFragment's name, which DispatchRunnable renders the text into.
        super.binding = binding;
        Context context = requireContext();

        Markwon.Builder builder = Markwon.builderNoCore(context);
        builder.usePlugin(CorePlugin.create());
        builder.usePlugin(MovementMethodPlugin.create());
        // Assigned to the markwon field inherited from DetailFragment before any text is shown.
        markwon = builder.build();

        aboutText = "#%app%\n" + "Versi %versi% — Build %build%";
        showAboutText(aboutText);

        byte[] data = AppResourceUtil.getFormattedResourceBytes(requireContext(), R.string.remote_config, "zvyivIufiETAyXUL", "tentang");
        ClientFactory.createClient(HexBase64Codec.buildRequest(data)).enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {
                final boolean success = response.isSuccessful();
                // Only a 2xx response's body is shown; any other status passes null, as a network
                // failure does below, and falls back to aboutText.
                showAboutText(success ? ResponseBodies.readBody(response) : null);
                if (!success) {
                    // The unread body would hold its connection.
                    response.close();
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                showAboutText(null);
            }
        });

        return binding.getRoot();
    }
}
