// Stand-in for com.google.android.exoplayer2.source.rtsp.SessionDescription (exoplayer-rtsp 2.19.1, not
// on the class path): session attributes and, per media, its media line and attributes. Only the
// members DispatchRunnable's kind 4 (RTSP response) and RtspClient.buildTrackList use.
package com.google.android.exoplayer2.source.rtsp;

import java.util.List;
import java.util.Map;

public final class SessionDescription {
    public final Map<String, String> attributes;
    public final List<MediaDescription> mediaDescriptions;

    public SessionDescription(Map<String, String> attributes, List<MediaDescription> mediaDescriptions) {
        this.attributes = attributes;
        this.mediaDescriptions = mediaDescriptions;
    }

    /** MediaDescription (a class of its own in the library): the "m=" line and the attributes after it. */
    public static final class MediaDescription {
        public final String mediaLine;
        public final Map<String, String> attributes;

        public MediaDescription(String mediaLine, Map<String, String> attributes) {
            this.mediaLine = mediaLine;
            this.attributes = attributes;
        }
    }
}
