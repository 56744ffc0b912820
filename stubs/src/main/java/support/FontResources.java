// Stand-in for androidx.core.content.res.ResourcesCompat (androidx.core), under the name
// DispatchRunnable's kind 2 uses: its FontCallback is the real one.
package support;

import androidx.core.content.res.ResourcesCompat;

public final class FontResources {
    private FontResources() {
    }

    /** ResourcesCompat.FontCallback itself; onFontRetrieved is the library's method. */
    public abstract static class FontCallback extends ResourcesCompat.FontCallback {
    }
}
