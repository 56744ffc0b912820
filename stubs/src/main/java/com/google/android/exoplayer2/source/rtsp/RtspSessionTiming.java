// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspSessionTiming (exoplayer-rtsp 2.19.1, not on
// the class path): an npt range in milliseconds. Only the members DispatchRunnable's kind 4 (RTSP
// response) uses.
package com.google.android.exoplayer2.source.rtsp;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

public final class RtspSessionTiming {
    /** A live range starting at 0 with no end. */
    public static final RtspSessionTiming DEFAULT = new RtspSessionTiming(0, C.TIME_UNSET);

    private static final Pattern NPT_RANGE = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTimeMs;
    public final long stopTimeMs;

    public RtspSessionTiming(long startTimeMs, long stopTimeMs) {
        this.startTimeMs = startTimeMs;
        this.stopTimeMs = stopTimeMs;
    }

    public static RtspSessionTiming parseTiming(String range) throws ParserException {
        Matcher matcher = NPT_RANGE.matcher(range);
        if (!matcher.matches()) {
            throw ParserException.createForMalformedManifest(range, null);
        }
        try {
            String startText = matcher.group(1);
            long startMs = "now".equals(startText) ? 0L : (long) (Float.parseFloat(startText) * 1000);
            String stopText = matcher.group(2);
            long stopMs = stopText == null ? C.TIME_UNSET : (long) (Float.parseFloat(stopText) * 1000);
            // A stop before the start gives a ParserException here, while the library fails that
            // check with an IllegalArgumentException.
            if (stopText != null && stopMs < startMs) {
                throw ParserException.createForMalformedManifest(range, null);
            }
            return new RtspSessionTiming(startMs, stopMs);
        } catch (NumberFormatException e) {
            throw ParserException.createForMalformedManifest(range, e);
        }
    }
}
