// Stand-in for com.google.android.exoplayer2.util.Util.usToMs / msToUs (ExoPlayer 2), under the
// name DispatchRunnable's RTSP branch uses. C.TIME_UNSET passes through unchanged.
package playback;

public final class TimeUtil {
    private TimeUtil() {
    }

    public static long toMs(long timeUs) {
        return (timeUs == -9223372036854775807L || timeUs == Long.MIN_VALUE) ? timeUs : timeUs / 1000;
    }

    public static long toUs(long timeMs) {
        return (timeMs == -9223372036854775807L || timeMs == Long.MIN_VALUE) ? timeMs : timeMs * 1000;
    }
}
