/*
 * Receives the end of an update download. On success it updates the UpdaterActivity UI and passes
 * the APK to the system installer, or first sends the user to grant install permission. On failure
 * it shows the error text and resets the UI. All UI work goes through runOnUiThread, so the result
 * may arrive on any thread.
 */
package app.listeners;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import app.dispatch.Downloader;

import id.ixmenex.my.UpdaterActivity;

import java.io.File;

public final class UpdaterDownloadCallback implements Downloader.ResultCallback, Downloader.CancelListener {
    public final UpdaterActivity activity;

    public UpdaterDownloadCallback(UpdaterActivity activity) {
        this.activity = activity;
    }

    public void onDownloadResult(File file, Exception error) {
        UpdaterActivity activity = this.activity;
        if (file != null) {
            activity.runOnUiThread(new UpdaterUiRunnable(activity));
            activity.runOnUiThread(new UpdaterResetRunnable(19, activity));
            // canRequestPackageInstalls exists only from Android O, so the version check
            // short-circuits first; below O no per-app install permission is asked for.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || activity.getPackageManager().canRequestPackageInstalls()) {
                Uri outputUri;
                // Before N a plain file URI is passed directly. From N on, sharing a file URI with
                // another app throws FileUriExposedException, so a FileProvider content URI is
                // built with this authority.
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    outputUri = Uri.fromFile(file);
                } else {
                    outputUri = FileProvider.getUriForFile(activity, "id.ixmenex.my.provider", file);
                }
                // FLAG_GRANT_READ_URI_PERMISSION lets the installer read the content URI, and the
                // APK MIME type routes the intent to the package installer.
                Intent launchIntent = new Intent("android.intent.action.VIEW")
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        .putExtra("android.intent.extra.NOT_UNKNOWN_SOURCE", true)
                        .setDataAndType(outputUri, "application/vnd.android.package-archive");
                activity.startActivity(launchIntent);
            } else {
                activity.runOnUiThread(new UpdaterInstallNoticeRunnable(23, activity));
                // The package: URI points the unknown-sources settings page at this app.
                activity.startActivity(new Intent("android.settings.MANAGE_UNKNOWN_APP_SOURCES")
                        .setData(Uri.parse("package:" + activity.getPackageName())));
            }
        } else {
            String string;
            String message = error != null ? error.getMessage() : null;
            // A null error and a null message both fall back to "Failed!".
            if (message == null) {
                string = "Failed!";
            } else {
                string = message;
            }
            activity.runOnUiThread(new UpdaterStatusRunnable(activity, 8, string));
            activity.runOnUiThread(new UpdaterResetRunnable(19, activity));
        }
    }
}
