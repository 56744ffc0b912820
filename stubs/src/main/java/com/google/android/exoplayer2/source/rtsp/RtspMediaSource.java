// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspMediaSource (exoplayer-rtsp 2.19.1, not on the
// class path; only its RtspPlaybackException). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import java.io.IOException;

public final class RtspMediaSource {
    private RtspMediaSource() {
    }

    public static final class RtspPlaybackException extends IOException {
        /** The RTSP status class the error came from; 0 when it carries no status. */
        public final int reason;

        public RtspPlaybackException(String message, int reason) {
            super(message);
            this.reason = reason;
        }

        public RtspPlaybackException(Throwable cause) {
            super(cause);
            this.reason = 0;
        }
    }
}
