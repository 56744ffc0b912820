// Stand-in for com.google.android.exoplayer2.ParserException (ExoPlayer 2), under the name
// DispatchRunnable's RTSP branch (kind 4) uses.
package playback;

import java.io.IOException;

public class MalformedDataException extends IOException {
    public final boolean contentIsMalformed;

    public MalformedDataException(String message, Throwable cause, boolean contentIsMalformed) {
        super(message, cause);
        this.contentIsMalformed = contentIsMalformed;
    }

    /** ParserException.createForMalformedManifest. */
    public static MalformedDataException create(String message, Throwable cause) {
        return new MalformedDataException(message, cause, true);
    }
}
