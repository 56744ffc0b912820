// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspTrackTiming (exoplayer-rtsp 2.19.1, not on
// the class path): the RTP-Info header as one timing per track. Only the members DispatchRunnable's
// kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

import com.google.common.collect.ImmutableList;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ParserException;

public final class RtspTrackTiming {
    public final long rtpTimestamp;
    public final int sequenceNumber;
    public final Uri uri;

    public RtspTrackTiming(long rtpTimestamp, int sequenceNumber, Uri uri) {
        this.rtpTimestamp = rtpTimestamp;
        this.sequenceNumber = sequenceNumber;
        this.uri = uri;
    }

    public static ImmutableList<RtspTrackTiming> parseTrackTiming(String rtpInfo, Uri sessionUri)
            throws ParserException {
        List<RtspTrackTiming> timings = new ArrayList<>();
        for (String perTrack : rtpInfo.split(",")) {
            long rtpTime = C.TIME_UNSET;
            int sequence = -1;
            Uri uri = null;
            for (String attribute : perTrack.trim().split(";")) {
                int equals = attribute.indexOf('=');
                if (equals < 0) {
                    throw ParserException.createForMalformedManifest(attribute, null);
                }
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (name.equals("url")) {
                        Uri parsed = Uri.parse(value);
                        // This stub appends a relative url to sessionUri as encoded path segments,
                        // while ExoPlayer resolves it against the session URI by its own rules, so
                        // the result for a relative url can differ.
                        uri = parsed.isAbsolute() ? parsed : sessionUri.buildUpon().appendEncodedPath(value).build();
                    } else if (name.equals("seq")) {
                        sequence = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTime = Long.parseLong(value);
                    } else {
                        throw ParserException.createForMalformedManifest(name, null);
                    }
                } catch (NumberFormatException e) {
                    throw ParserException.createForMalformedManifest(value, e);
                }
            }
            if (uri == null || (sequence == -1 && rtpTime == C.TIME_UNSET)) {
                throw ParserException.createForMalformedManifest(perTrack, null);
            }
            timings.add(new RtspTrackTiming(rtpTime, sequence, uri));
        }
        return ImmutableList.copyOf(timings);
    }
}
