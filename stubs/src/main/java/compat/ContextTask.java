// Stand-in for the lambda () -> ProfileInstallerInitializer.writeInBackground(context)
// (androidx.profileinstaller) that DispatchRunnable's kind 17 posts.
package compat;

import android.content.Context;

import androidx.profileinstaller.ProfileInstallerInitializer;

public final class ContextTask implements Runnable {
    public final Context context;
    public final int kind;

    public ContextTask(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void run() {
        // Kinds other than 1 do nothing, while the posted lambda always writes.
        if (kind == 1) {
            ProfileInstallerInitializer.writeInBackground(context);
        }
    }
}
