// Stand-in for com.google.android.exoplayer2.util.Util.SDK_INT (ExoPlayer 2), under the name
// DispatchRunnable uses.
package util;

import android.os.Build;

public final class BuildInfo {
    public static final int sdkInt = Build.VERSION.SDK_INT;

    private BuildInfo() {
    }
}
