// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspRequest (exoplayer-rtsp, not served),
// under the name DispatchRunnable's kind 4 uses.
package streaming;

import android.net.Uri;

import com.google.android.exoplayer2.source.rtsp.RtspHeaders;

public final class PendingRequest {
    public final Uri uri;
    /** RtspRequest.METHOD_*: 2 DESCRIBE, 4 OPTIONS, 5 PAUSE, 6 PLAY, 10 SETUP ... */
    public final int method;
    public final RtspHeaders headers;
    public final String messageBody;

    public PendingRequest(Uri uri, int method, RtspHeaders headers, String messageBody) {
        this.uri = uri;
        this.method = method;
        this.headers = headers;
        this.messageBody = messageBody;
    }
}
