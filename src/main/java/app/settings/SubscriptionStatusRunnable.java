/*
 * A Runnable posted to the UI thread that fills the subscription dialog's two text views with
 * markdown through the fragment's Markwon instance. Kind 9 is the only kind; any other kind
 * throws.
 */
package app.settings;

import android.widget.TextView;

import id.ixmenex.my.R;

/**
 * Shows a text on the UI thread.
 * kind 9: SubscriptionDialogFragment's status: renders the terms (asset langganan.md) and the
 * status page from the server as markdown; a failed request (null text) shows the terms' fallback
 * advice instead of a status.
 */
public final class SubscriptionStatusRunnable implements Runnable {
    public final Object target;
    public final int kind;
    public final String text;

    public SubscriptionStatusRunnable(Object target, int kind, String text) {
        this.target = target;
        this.kind = kind;
        this.text = text;
    }

    @Override
    public void run() {
        switch (kind) {
            case 9: {
                // The target must be a SubscriptionDialogFragment for kind 9, or the cast throws.
                SubscriptionDialogFragment fragment = (SubscriptionDialogFragment) target;
                // The dialog may be gone when a late reply arrives.
                if (fragment.binding == null || fragment.markwon == null)
                    return;
                // The views are looked up by id under the binding's root on each run; they are not
                // kept in fields.
                TextView termsView = fragment.binding.root.findViewById(R.id.termsView);
                TextView statusView = fragment.binding.root.findViewById(R.id.featureView);
                // The terms are set on every run, so they appear together with the first status
                // reply.
                fragment.markwon.setMarkdown(termsView, fragment.terms);
                // Null means the request failed; an empty string is not null and is shown as an
                // empty status.
                fragment.markwon.setMarkdown(statusView, text == null ? "- Silahkan hubungi admin" : text);
                return;
            }
            default:
                throw new IllegalArgumentException("Unknown status kind: " + kind);
        }
    }
}
