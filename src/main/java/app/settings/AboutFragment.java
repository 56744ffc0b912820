package app.settings;

import app.channels.AppResourceUtil;
import app.channels.HexBase64Codec;

import app.dispatch.ClientFactory;
import app.dispatch.DispatchRunnable;

import app.ui.binding.TitleBindingBase;

import F3.p_2;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import d0.k_2;
import d0.m_2;
import d0.q_2;

import id.ixmenex.my.R;

import java.io.IOException;

import o4.y_2;

/**
 * About tab. Shows a local template at once, then replaces it with remote text when the request
 * succeeds.
 */
public final class AboutFragment extends k_2 {

    public TitleBindingBase binding;
    public String aboutText = "";
    public E3.h requestHelper;

    /**
     * A null argument falls back to the local template. The placeholders are substituted on every
     * call, so remote text may use %app%, %versi% and %build% too. Posting is skipped if there is
     * no host.
     */
    public void showAboutText(String text) {
        text = text == null ? aboutText : text;

        // Application Name
        String handler = m().getString(R.string.app_name);
        text = text.replace("%app%", handler);

        // Version Name
        text = text.replace("%versi%", "2.2");

        // Version Code
        text = text.replace("%build%", "219");

        q_2 host = B;
        Activity activity = host == null ? null : (m_2) host.j;
        if (activity != null) {
            activity.runOnUiThread(new DispatchRunnable(this, 20, text));
        }
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View y(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = (TitleBindingBase) W.c_2.a(inflater, R.layout.fragment_about, container, W.d_2.E(null));
        Context context = J();

        E3.f_2 builder = new E3.f_2(context);
        builder.b.add(new p_2());
        builder.b.add(new I3.b_2());
        requestHelper = builder.a();

        // Shown before the remote request, and reused whenever that request fails.
        aboutText = "#%app%\n" + "Versi %versi% — Build %build%";
        showAboutText(aboutText);

        // Same remote config as the subscription dialog, but with "tentang" in place of
        // "langganan".
        byte[] data = AppResourceUtil.getFormattedResourceBytes(J(), R.string.remote_config, "zvyivIufiETAyXUL", "tentang");
        ClientFactory.createClient(HexBase64Codec.parseConfig(data)).l(new o4.e_2() {
            @Override
            public void c(s4.e_2 call, y_2 response) {
                final boolean success = response.e();
                showAboutText(success ? r2.a_2.k(response) : null);
            }

            @Override
            public void d(s4.e_2 call, IOException e) {
                showAboutText(null);
            }
        });

        return binding.m;
    }
}
