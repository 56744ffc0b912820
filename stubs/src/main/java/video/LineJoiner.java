// Stand-in for com.google.common.base.Joiner (Guava, as ExoPlayer's RTSP code uses it), under the
// name DispatchRunnable's kind 4 uses. It joins with the real Joiner.
package video;

import com.google.common.base.Joiner;

public final class LineJoiner {
    private final Joiner joiner;

    public LineJoiner(String separator) {
        this.joiner = Joiner.on(separator);
    }

    public String join(Iterable<?> parts) {
        return joiner.join(parts);
    }
}
