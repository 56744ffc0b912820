package app.dispatch;

import retrofit2.Response;

import android.app.Activity;
import android.util.Log;

import kotlinx.coroutines.BuildersKt;


import okhttp3.ResponseBody;

import app.listeners.UpdaterDownloadCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;
import retrofit2.Call;
import retrofit2.Callback;

/**
 * Callback for handling the result of a file download request within the updater system.
 *
 * This class implements Retrofit's {@link Callback} interface and is responsible for processing
 * the server response and delegating the data to a {@link ResponseWriter} for disk persistence.
 */
public class DownloadCallback implements Callback<ResponseBody> {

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
    public final void onFailure(Call<ResponseBody> call, Throwable t) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(t, "");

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
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        Intrinsics.checkNotNullParameter(call, "call");
        Intrinsics.checkNotNullParameter(response, "response");

        if (call.isCanceled()) {
            // The call was cancelled
            Log.d("Downloader", "operation has been cancelled");

            Downloader.CancelListener cancelListener = downloader.cancelListener;
            if (cancelListener != null) {
                UpdaterDownloadCallback updaterCallback = (UpdaterDownloadCallback) cancelListener;

                // Report the cancellation on the UI thread
                Activity activity = updaterCallback.activity;
                Intrinsics.checkNotNullParameter(activity, "");
                activity.runOnUiThread(new app.listeners.UpdaterStatusRunnable(activity, 8, "Canceled!"));
                activity.runOnUiThread(new app.listeners.UpdaterResetRunnable(19, activity));

                Log.i("Downloader", "Download has been canceled");
            }

        } else if (response.raw().isSuccessful()) {
            // Successful response: launch coroutine to stream bytes to disk
            BuildersKt.launch(downloader, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new ResponseWriter(response, downloader, null));

        } else {
            // Unsuccessful response: use the error body or a fallback message
            ResponseBody errorBody = response.errorBody();
            String message = errorBody != null ? readString(errorBody) : "Failed to download file";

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

    // ResponseBody.string() declares IOException, which the Retrofit callback cannot declare; it
    // is rethrown unchanged, as the Kotlin original let it propagate.
    private static String readString(ResponseBody body) {
        try {
            return body.string();
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
    }
}
