/*
 * Holds everything one download needs. The constructor builds a Retrofit call for the link but
 * does not send it. The instance also acts as a coroutine scope on the IO dispatcher under its own
 * supervisor job, so the callbacks that run the transfer share this object's fields and can cancel
 * the whole download through job.
 */
package app.dispatch;

import android.content.Context;

import id.ixmenex.my.App;

import java.io.File;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.SupervisorKt;
import okhttp3.HttpUrl;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Downloads one file with Retrofit (streamed GET of an absolute URL). The call is made here and
 * enqueued by its starter with a {@link DownloadCallback}; {@link ResponseWriter} runs in this
 * scope and writes the body to {@link #file}, reporting through the listeners below.
 */
public final class Downloader implements CoroutineScope {

    /** Receives the written file, or null and the error. */
    public interface ResultCallback {
        /**
         * Exactly one of the two arguments is meaningful: the file on success, otherwise null and
         * the error.
         */
        void onDownloadResult(File file, Exception error);
    }

    /** Told when the download was cancelled; DownloadCallback reads its updater through a cast. */
    public interface CancelListener {
    }

    /** Told about the progress in percent; ResponseWriter reads its updater through a cast. */
    public interface ProgressListener {
    }

    /** The Retrofit service: a streamed GET of the given absolute URL. */
    public interface DownloadService {
        /**
         * Streaming keeps Retrofit from buffering the whole body in memory, so a large file can be
         * written as it arrives.
         */
        @Streaming
        @GET
        Call<ResponseBody> download(@Url String url);
    }

    public final String url;
    public final Context context;
    public final Call<ResponseBody> call;
    /**
     * A supervisor job, so a failing child coroutine does not cancel the others; cancelling this
     * job stops every coroutine started in this scope.
     */
    public final Job job = SupervisorKt.SupervisorJob(null);
    /**
     * Set before the body is written; null until then.
     */
    public File file;
    public ResultCallback resultCallback;
    public CancelListener cancelListener;
    public ProgressListener progressListener;
    /**
     * Holds the failure of the download, if any, for whoever reports the result.
     */
    public Exception exception;

    public Downloader(String url) {
        this.url = url;
        this.context = App.ContextProvider.getAppContext();
        // Retrofit needs a base URL; the @Url argument is absolute, so its own root serves. A blank
        // or unparsable link keeps the call unsent (its starter reports the empty link).
        HttpUrl parsed = HttpUrl.parse(url);
        // resolve("/") keeps the link's scheme, host and port and drops its path, so a link to
        // some file on a host gives that host's root as the base.
        String base = parsed != null ? parsed.resolve("/").toString() : "http://localhost/";
        // No converter is added; the built-in converters cover ResponseBody, which is the only
        // type this service returns.
        DownloadService service = new Retrofit.Builder().baseUrl(base).build().create(DownloadService.class);
        this.call = service.download(url);
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        // Builds a new context on each call from the IO dispatcher and the shared job, so all
        // coroutines of this scope run off the main thread under the same job.
        return Dispatchers.getIO().plus(job);
    }
}
