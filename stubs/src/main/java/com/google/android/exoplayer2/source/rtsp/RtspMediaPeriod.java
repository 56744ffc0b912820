// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod (exoplayer-rtsp 2.19.1, not on the
// class path; InternalListener is package-private there). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

public final class RtspMediaPeriod {
    private RtspMediaPeriod() {
    }

    /** Receives both the session and the playback events of the RtspClient. */
    public interface InternalListener extends RtspClient.SessionInfoListener, RtspClient.PlaybackEventListener {
    }
}
