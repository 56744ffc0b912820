package app.dispatch;

import retrofit2.Response;

import android.util.Log;


import id.ixmenex.my.UpdaterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import okhttp3.ResponseBody;

import app.listeners.UpdaterDownloadCallback;
import app.listeners.UpdaterUiRunnable;
import app.listeners.UpdaterProgressListener;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * A suspendable function that streams the response body to the target file.
 *
 * It implements a manual buffer-copy loop between an [InputStream] and an [OutputStream]
 * with periodic progress reporting (percentage calculation) during the transfer.
 *
 * Once the write finishes, it delegates the result back to the [ResultCallback].
 */
@DebugMetadata(c = "id.ixmenex.my.extra.Downloader$start$1$onResponse$1", f = "Downloader.kt", l = {}, m = "invokeSuspend")
public final class ResponseWriter extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Response<ResponseBody> response;
    public final Downloader downloader;

    /**
     * @param response The response containing the file stream.
     * @param downloader The coordinator that holds the output 'file' reference.
     */
    public ResponseWriter(Response<ResponseBody> response, Downloader downloader, Continuation completion) {
        super(2, completion);
        this.response = response;
        this.downloader = downloader;
    }

    @Override
    public final Object invoke(Object receiver, Object completion) {
        return ((ResponseWriter) create(receiver, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    /**
     * Creates a new coroutine instance for this operation.
     */
    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Create a new instance of ResponseWriter with the same state as the current one.
        // The 'completion' parameter links this coroutine to its parent scope.
        ResponseWriter responseWriter = new ResponseWriter(response, downloader, completion);
        return responseWriter;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            Boolean isSaved;

            // Processing the response body if it exists
            ResponseBody responseBody = response.body();

            if (responseBody != null) {
                downloader.getClass();
                long totalBytes = responseBody.contentLength();

                // Initial progress callback (0%) to signal start of write
                Downloader.ProgressListener progressListener = downloader.progressListener;
                if (progressListener != null) {
                    UpdaterProgressListener holder = (UpdaterProgressListener) progressListener;
                    UpdaterActivity activity = (UpdaterActivity) holder.target;
                    Intrinsics.checkNotNullParameter(activity, "");
                    activity.runOnUiThread(new UpdaterUiRunnable(activity, 0));
                }

                InputStream in = null;
                FileOutputStream out = null;
                byte[] buffer = new byte[4096];
                long downloadedBytes = 0;

                try {
                    in = responseBody.source().inputStream();
                    out = new FileOutputStream(downloader.file);

                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                        downloadedBytes += bytesRead;

                        // Calculate integer percentage
                        // (0 while the length is unknown, -1, or given as 0)
                        int percentage = totalBytes > 0 ? (int) ((downloadedBytes * 100) / totalBytes) : 0;

                        // Periodic UI update callback
                        Downloader.ProgressListener pl = downloader.progressListener;
                        if (pl != null) {
                            UpdaterProgressListener holder = (UpdaterProgressListener) pl;
                                    UpdaterActivity activity = (UpdaterActivity) holder.target;
                            Intrinsics.checkNotNullParameter(activity, "");

                            // Update the UI with the current progress percentage
                            activity.runOnUiThread(new UpdaterUiRunnable(activity, percentage));
                        }

                        File file = downloader.file;
                        Log.d("Downloader",
                                (file != null ? file.getName() : null) + ": downloaded " + downloadedBytes + " / "
                                + totalBytes + " ( " + percentage + "% )");
                    }

                    out.flush();
                    isSaved = true;

                } catch (IOException ex) {
                    // Handle write failure by saving the exception to downloader state
                    downloader.exception = ex;
                    String logMsg = ex.getMessage();
                    if (logMsg == null) logMsg = "fail to write";
                    Log.e("Downloader", logMsg);

                    isSaved = false;
                } finally {
                    if (in != null) in.close();
                    if (out != null) out.close();
                }

            } else {
                isSaved = null;
            }

            // Delegate result back to the UI layer
            if (Intrinsics.areEqual(isSaved, Boolean.TRUE)) {
                Downloader.ResultCallback resultCallback = downloader.resultCallback;
                if (resultCallback != null) {
                    ((UpdaterDownloadCallback) resultCallback).onDownloadResult(downloader.file, null);
                }
            } else {
                Downloader.ResultCallback resultCallback = downloader.resultCallback;
                if (resultCallback != null) {
                    ((UpdaterDownloadCallback) resultCallback).onDownloadResult(null, downloader.exception);
                }
            }

            return Unit.INSTANCE;
        } catch (Throwable undeclared) {
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions (e.g. from close()) without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
