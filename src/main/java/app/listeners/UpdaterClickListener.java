/*
 * Drives the UpdaterActivity buttons by mode. Mode 0 closes it, 1 starts downloading the update
 * APK, and any other value cancels a running download and closes. A download sets the UI to its
 * downloading state and builds a Downloader with a file in the external cache, a result callback,
 * a progress listener and a cancel listener. It stores the Downloader on the activity, where the
 * cancel branch finds it, and enqueues the request; results come back through the callback
 * classes.
 */
package app.listeners;

import android.util.Log;
import android.view.View;

import app.dispatch.DownloadCallback;
import app.dispatch.Downloader;
import app.playlist.model.UpdateInfo;
import app.util.UrlUtils;

import id.ixmenex.my.UpdaterActivity;
import id.ixmenex.my.R;

import java.io.File;
import java.util.Arrays;
import kotlin.text.StringsKt;

public final class UpdaterClickListener implements View.OnClickListener {
    public final int mode;
    public final UpdaterActivity activity;

    public UpdaterClickListener(UpdaterActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View it) {
        UpdaterActivity activity = this.activity;
        switch (this.mode) {
            case 0:
                activity.finish();
                return;
            case 1: {
                UpdateInfo updateInfo = activity.updateInfo;
                // Example: version name 2.1 and code 45 give AndroidTV_2.1_b45.apk.
                String fileName = String.format("AndroidTV_%s_b%d.apk",
                        Arrays.copyOf(new Object[]{updateInfo.getVersionName(), Integer.valueOf(updateInfo.getVersionCode())}, 2));
                File file = new File(activity.getApplicationContext().getExternalCacheDir(), fileName);
                // A file left over from an earlier attempt for the same version is deleted, so the
                // download writes a new one.
                if (file.exists()) {
                    file.delete();
                }
                // The UI switches to the downloading state before any request is made: status text
                // set, progress bar and cancel button shown, action buttons hidden.
                activity.runOnUiThread(new UpdaterUiRunnable(activity, 0));
                activity.binding.statusText.setText(R.string.downloading);
                activity.binding.progressBar.setVisibility(View.VISIBLE);
                activity.binding.buttonLayout.setVisibility(View.GONE);
                activity.binding.cancelButton.setVisibility(View.VISIBLE);
                String url = updateInfo.getDownloadUrl();
                Downloader downloader = new Downloader(url);
                downloader.file = file;
                // Two separate UpdaterDownloadCallback instances serve as result callback and
                // cancel listener; both point at the same activity.
                downloader.resultCallback = new UpdaterDownloadCallback(activity);
                downloader.progressListener = new UpdaterProgressListener(8, activity);
                downloader.cancelListener = new UpdaterDownloadCallback(activity);
                // Stored before the blank-link check, so the cancel branch can reach it even when
                // no request was enqueued.
                activity.downloader = downloader;
                // isBlank treats empty and whitespace-only links alike. The error is reported
                // through the result callback with a null file, so the activity shows the message
                // and resets instead of starting a request.
                if (StringsKt.isBlank(url)) {
                    Downloader.ResultCallback resultCallback = downloader.resultCallback;
                    if (resultCallback != null) {
                        Exception error = new Exception("Download link cannot be empty");
                        ((UpdaterDownloadCallback) resultCallback).onDownloadResult(null, error);
                    }
                    Log.e("Downloader", "Download link cannot be empty");
                } else {
                    // Fall back to a name derived from the link inside the external cache dir
                    if (downloader.file == null) {
                        String name = UrlUtils.fileNameFromUrl(url);
                        downloader.file = new File(downloader.context.getExternalCacheDir(), name);
                        Log.w("Downloader",
                                "File save location is not set. The file will be named \"" + name
                                + "\" and saved into external cachedir");
                    }
                    DownloadCallback task = new DownloadCallback(downloader);
                    // enqueue runs in the background, so the click returns at once and the outcome
                    // arrives later through the callbacks.
                    downloader.call.enqueue(task);
                }
                return;
            }
            default: {
                Downloader downloader = activity.downloader;
                if (downloader != null) {
                    // downloader is null when no download was ever started; otherwise its call is
                    // cancelled before the activity closes.
                    downloader.call.cancel();
                }
                activity.finish();
                return;
            }
        }
    }
}
