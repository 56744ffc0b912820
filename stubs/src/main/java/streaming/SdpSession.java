// Stand-in for com.google.android.exoplayer2.source.rtsp.SessionDescription (exoplayer-rtsp, not
// served), under the name DispatchRunnable's kind 4 uses: session attributes and, per media, its
// media line and attributes.
package streaming;

import java.util.List;
import java.util.Map;

public final class SdpSession {
    public final Map<String, String> attributes;
    public final List<Media> mediaDescriptions;

    public SdpSession(Map<String, String> attributes, List<Media> mediaDescriptions) {
        this.attributes = attributes;
        this.mediaDescriptions = mediaDescriptions;
    }

    /** MediaDescription: the "m=" line and the attributes after it. */
    public static final class Media {
        public final String mediaLine;
        public final Map<String, String> attributes;

        public Media(String mediaLine, Map<String, String> attributes) {
            this.mediaLine = mediaLine;
            this.attributes = attributes;
        }
    }
}
