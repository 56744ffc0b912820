// Stand-in for androidx.profileinstaller.ProfileInstallerInitializer (androidx.profileinstaller,
// not on the class path; Handler28 is private there). Only what DispatchRunnable's kind 17 and
// compat.ContextTask call. Writing the profile means recording the app version it was written for.
package androidx.profileinstaller;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class ProfileInstallerInitializer {

    /** Records, off the main thread, the app update time the profile was written for. */
    public static void writeInBackground(Context context) {
        final Context appContext = context.getApplicationContext();
        // The library runs ProfileInstaller.writeProfile on an executor to install the baseline
        // profile; this stub's plain thread only writes lastUpdateTime as decimal text.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    long lastUpdateTime = appContext.getPackageManager()
                            .getPackageInfo(appContext.getPackageName(), 0).lastUpdateTime;
                    File file = new File(appContext.getFilesDir(), "profileinstaller_profileWrittenFor_lastUpdateTime.dat");
                    try (FileOutputStream out = new FileOutputStream(file)) {
                        out.write(String.valueOf(lastUpdateTime).getBytes(StandardCharsets.UTF_8));
                    }
                } catch (PackageManager.NameNotFoundException | IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /** API 28 helper: an asynchronous handler on the looper. */
    public static class Handler28 {
        public static Handler createAsync(Looper looper) {
            return Handler.createAsync(looper);
        }
    }
}
