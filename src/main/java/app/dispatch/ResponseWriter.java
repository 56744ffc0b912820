package app.dispatch;

import M4.x_2;

import android.util.Log;

import i4.y_2;

import id.ixmenex.my.UpdaterActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

import o4.A_2;

import app.listeners.UpdaterDownloadCallback;
import app.listeners.z_2;

/**
 * A suspendable function that streams the response body to the target file.
 *
 * It implements a manual buffer-copy loop between an [InputStream] and an [OutputStream]
 * with periodic progress reporting (percentage calculation) during the transfer.
 *
 * Once the write finishes, it delegates the result back to the [ResultCallback].
 */
@S3.e_2(c = "id.ixmenex.my.extra.Downloader$start$1$onResponse$1", f = "Downloader.kt", l = {}, m = "invokeSuspend")
public final class ResponseWriter extends S3.g_2 implements Z3.p_2 {

    public final x_2<A_2> response;
    public final Downloader downloader;

    /**
     * @param response The response containing the file stream.
     * @param downloader The coordinator that holds the output 'file' reference.
     */
    public ResponseWriter(x_2<A_2> response, Downloader downloader, Q3.d_2<? super ResponseWriter> completion) {
        super(completion);
        this.response = response;
        this.downloader = downloader;
    }

    @Override
    public final Object i(Object receiver, Object completion) {
        y_2 scope = (y_2) receiver;
        return ((ResponseWriter) j((Q3.d_2) completion)).l(N3.i_2.a);
    }

    /**
     * Creates a new coroutine instance for this operation.
     */
    @Override
    public final Q3.d_2 j(Q3.d_2 completion) {
        // Create a new instance of ResponseWriter with the same state as the current one.
        // The 'completion' parameter links this coroutine to its parent scope.
        ResponseWriter responseWriter = new ResponseWriter(response, downloader, completion);
        return responseWriter;
    }

    @Override
    public final Object l(Object obj) {
        try {
            R3.a_2 coroutineSuspended = R3.a_2.COROUTINE_SUSPENDED;

            N3.e_2.b(obj);
            Boolean isSaved;

            // Processing the response body if it exists
            A_2 responseBody = response.b;

            if (responseBody != null) {
                downloader.getClass();
                long totalBytes = responseBody.e();

                // Initial progress callback (0%) to signal start of write
                Downloader.ProgressListener progressListener = downloader.progressListener;
                if (progressListener != null) {
                    L1.g_2 holder = (L1.g_2) progressListener;
                    int code = UpdaterActivity.DEFAULT_CODE;
                    UpdaterActivity activity = (UpdaterActivity) holder.j;
                    a4.j_2.f(activity, "");
                    activity.runOnUiThread(new z_2(activity, 0));
                }

                InputStream in = null;
                FileOutputStream out = null;
                byte[] buffer = new byte[4096];
                long downloadedBytes = 0;

                try {
                    in = responseBody.l().P();
                    out = new FileOutputStream(downloader.file);

                    int bytesRead;
                    while ((bytesRead = in.read(buffer)) != -1) {
                        out.write(buffer, 0, bytesRead);
                        downloadedBytes += bytesRead;

                        // Calculate integer percentage
                        int percentage = (int) ((downloadedBytes * 100) / totalBytes);

                        // Periodic UI update callback
                        Downloader.ProgressListener pl = downloader.progressListener;
                        if (pl != null) {
                            L1.g_2 holder = (L1.g_2) pl;
                            int code = UpdaterActivity.DEFAULT_CODE;
                            UpdaterActivity activity = (UpdaterActivity) holder.j;
                            a4.j_2.f(activity, "");

                            // Update the UI with the current progress percentage
                            activity.runOnUiThread(new z_2(activity, percentage));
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
            if (a4.j_2.a(isSaved, Boolean.TRUE)) {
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

            return N3.i_2.a;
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
