/*
 * Shows an indefinite snackbar with the account error on MainActivity, with a retry action. The
 * text comes from App.requestCache, which must already hold the reply when this runs. It must run
 * on the UI thread because it creates and shows views.
 */
package callback;

import com.google.android.material.snackbar.Snackbar;

import app.listeners.SnackbarActionListener;
import app.playlist.model.AccountResponse;
import id.ixmenex.my.App;
import id.ixmenex.my.MainActivity;
import id.ixmenex.my.R;

/**
 * Kind 17, posted by MainActivity.checkAppSignature when the account reply is an error reply
 * ({@code is_error}, e.g. the unpaid answer) or cannot be read. It shows the reason in a snackbar
 * that stays until its action runs the account check again: the server's message when the reply
 * (already stored in App.requestCache) is an error reply that carries one, otherwise the generic
 * account error.
 */
public final class AccountErrorRunnable implements Runnable {
    public final int kind;
    public final MainActivity activity;

    public AccountErrorRunnable(int kind, MainActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        AccountResponse reply = App.requestCache;
        // The server's message is used only from an error reply, so a message in a normal reply is
        // ignored.
        String message = reply != null && reply.isError() ? reply.getMessage() : null;
        // An error reply with an empty message, a normal reply and no reply all give the generic
        // account_error text.
        CharSequence reason = message != null && !message.isEmpty() ? message : activity.getText(R.string.account_error);
        // The snackbar is created with the generic text, and setText then puts in the chosen
        // reason.
        Snackbar snackbar = activity.makeSnackbar(R.string.account_error);
        snackbar.setText(reason);
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        // Mode 1: dismiss, then MainActivity.reload()
        snackbar.setAction(R.string.action_retry, new SnackbarActionListener(snackbar, activity));
        snackbar.show();
    }
}
