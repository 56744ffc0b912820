// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspRequest (exoplayer-rtsp 2.19.1, not on the
// class path). Only the members DispatchRunnable's kind 4 (RTSP response) uses.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;

public final class RtspRequest {
    public final Uri uri;
    /** RtspRequest.METHOD_*: 2 DESCRIBE, 4 OPTIONS, 5 PAUSE, 6 PLAY, 10 SETUP ... */
    public final int method;
    public final RtspHeaders headers;
    public final String messageBody;

    public RtspRequest(Uri uri, int method, RtspHeaders headers, String messageBody) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.messageBody = messageBody;
    }
}
