/*
 * Turns a failed account reply into a snackbar on the main thread that stays until the user
 * retries.
 */
package handler;

import com.google.android.material.snackbar.Snackbar;

import app.listeners.SnackbarActionListener;
import id.ixmenex.my.MainActivity;
import id.ixmenex.my.R;
import okhttp3.Response;

/**
 * Kind 7, posted by MainActivity.checkAppSignature when the account request gets an HTTP error
 * (not 2xx). It closes the reply and shows its status code and message in a snackbar that stays
 * until its action runs the account check again.
 */
public final class ResponseErrorRunnable implements Runnable {
    public final MainActivity activity;
    public final int kind;
    public final Response response;

    public ResponseErrorRunnable(MainActivity activity, int kind, Response response) {
        this.activity = activity;
        this.kind = kind;
        this.response = response;
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        Response response = this.response;
        // Closing first frees the connection; code() and message() come from the status line, not
        // the body, so they can still be read after close.
        response.close();
        String reason = activity.getString(R.string.server_error, response.code(), response.message());
        // The snackbar is created with the plain server_error text and then given the formatted
        // reason, e.g. code 500 and its message filled into the server_error format.
        Snackbar snackbar = activity.makeSnackbar(R.string.server_error);
        snackbar.setText(reason);
        // LENGTH_INDEFINITE keeps the snackbar up until its action runs or it is dismissed.
        snackbar.setDuration(Snackbar.LENGTH_INDEFINITE);
        // Mode 2: MainActivity.reload(), then dismiss
        snackbar.setAction(R.string.action_retry, new SnackbarActionListener(activity, snackbar, 2));
        snackbar.show();
    }
}
