// Stand-in for com.google.android.exoplayer2.util.Assertions.checkArgument / checkState
// (ExoPlayer 2), under the name DispatchRunnable uses.
package util;

public final class Ensure {
    private Ensure() {
    }

    public static void argument(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }

    public static void state(boolean expression) {
        if (!expression) {
            throw new IllegalStateException();
        }
    }
}
