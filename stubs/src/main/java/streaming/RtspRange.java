// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspSessionTiming (exoplayer-rtsp, not
// served), under the name DispatchRunnable's kind 4 uses: an npt range in milliseconds.
package streaming;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import playback.MalformedDataException;

public final class RtspRange {
    /** A live range starting at 0 with no end. */
    public static final RtspRange DEFAULT = new RtspRange(0, -9223372036854775807L);

    private static final Pattern NPT_RANGE = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long start;
    public final long stop;

    public RtspRange(long start, long stop) {
        this.start = start;
        this.stop = stop;
    }

    public static RtspRange parse(String range) throws MalformedDataException {
        Matcher matcher = NPT_RANGE.matcher(range);
        if (!matcher.matches()) {
            throw MalformedDataException.create(range, null);
        }
        try {
            String startText = matcher.group(1);
            long startMs = "now".equals(startText) ? 0L : (long) (Float.parseFloat(startText) * 1000);
            String stopText = matcher.group(2);
            long stopMs = stopText == null ? -9223372036854775807L : (long) (Float.parseFloat(stopText) * 1000);
            if (stopText != null && stopMs < startMs) {
                throw MalformedDataException.create(range, null);
            }
            return new RtspRange(startMs, stopMs);
        } catch (NumberFormatException e) {
            throw MalformedDataException.create(range, e);
        }
    }
}
