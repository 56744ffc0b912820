package app.dispatch;

import M4.x_2;

import android.app.Activity;
import android.util.Log;

import i4.b0_2;

import id.ixmenex.my.UpdaterActivity;

import o4.A_2;

import app.listeners.UpdaterDownloadCallback;

/**
 * Callback for handling the result of a file download request within the updater system.
 *
 * This class implements the {@link M4.d_2} interface and is responsible for processing
 * the server response and delegating the data to a {@link ResponseWriter} for disk persistence.
 */
public final class DownloadCallback implements M4.d_2<A_2> {

    public final Downloader downloader;

    /**
     * @param downloader The parent {@link Downloader} instance managing the download state.
     */
    public DownloadCallback(Downloader downloader) {
        this.downloader = downloader;
    }

    /**
     * Invoked when the download request encounters an error or fails to reach the server.
     */
    @Override
    public final void j(M4.b_2<A_2> call, Throwable t) {
        a4.j_2.f(call, "call");
        a4.j_2.f(t, "");

        Exception exception = new Exception(t.getMessage() == null ? "Failed to download file" : t.getMessage(), t);

        // Notify the updater of the failure
        Downloader.ResultCallback resultCallback = downloader.resultCallback;
        if (resultCallback != null) {
            ((UpdaterDownloadCallback) resultCallback).onDownloadResult(null, exception);
        }

        String message = exception.getMessage();
        if (message == null) message = "fail";
        Log.e("Downloader", message);
    }

    /**
     * Invoked when a response is received, also when the call was cancelled.
     */
    @Override
    public final void p(M4.b_2<A_2> call, x_2<A_2> response) {
        a4.j_2.f(call, "call");
        a4.j_2.f(response, "response");

        if (call.e()) {
            // The call was cancelled
            Log.d("Downloader", "operation has been cancelled");

            Downloader.CancelListener cancelListener = downloader.cancelListener;
            if (cancelListener != null) {
                UpdaterDownloadCallback updaterCallback = (UpdaterDownloadCallback) cancelListener;
                int code = UpdaterActivity.DEFAULT_CODE;

                // Report the cancellation on the UI thread
                Activity activity = updaterCallback.activity;
                a4.j_2.f(activity, "");
                activity.runOnUiThread(new K1.c_2(activity, 8, "Canceled!"));
                activity.runOnUiThread(new E1.B_2(19, activity));

                Log.i("Downloader", "Download has been canceled");
            }

        } else if (response.a.e()) {
            // Successful response: launch coroutine to stream bytes to disk
            b0_2.b(downloader, new ResponseWriter(response, downloader, null));

        } else {
            // Unsuccessful response: use the error body or a fallback message
            A_2 errorBody = response.c;
            String message = errorBody != null ? errorBody.n() : "Failed to download file";

            Exception exception = new Exception(message);

            // Notify the updater
            Downloader.ResultCallback resultCallback = downloader.resultCallback;
            if (resultCallback != null) {
                ((UpdaterDownloadCallback) resultCallback).onDownloadResult(null, exception);
            }

            String logMessage = exception.getMessage();
            if (logMessage == null) logMessage = "fail";
            Log.e("Downloader", logMessage);
        }
    }
}
