// Stand-in for com.google.android.exoplayer2.source.rtsp.RtspClient (exoplayer-rtsp 2.19.1, not on the
// class path; these members are private there). Only the members DispatchRunnable's kind 4 (RTSP message) uses.
package com.google.android.exoplayer2.source.rtsp;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.util.SparseArray;

import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import com.google.android.exoplayer2.C;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

public final class RtspClient {
    public final SessionInfoListener sessionInfoListener;
    public final PlaybackEventListener playbackEventListener;
    public final String userAgent;
    public Uri uri;
    /** user:password from the URL, or null. */
    public String rtspAuthUserInfo;
    public RtspAuthenticationInfo rtspAuthenticationInfo;
    public boolean receivedAuthorizationRequest;
    public boolean hasUpdatedTimelineAndTracks;
    public String sessionId;
    public long pendingSeekPositionUs = C.TIME_UNSET;
    public KeepAliveMonitor keepAliveMonitor;
    public final SparseArray<RtspRequest> pendingRequests = new SparseArray<>();
    public final MessageSender messageSender = new MessageSender(this);
    /** Tracks still waiting for their SETUP request. */
    public final ArrayDeque<Uri> pendingSetupTracks = new ArrayDeque<>();

    public RtspClient(SessionInfoListener sessionInfoListener, PlaybackEventListener playbackEventListener,
            String userAgent, Uri uri) {
        this.sessionInfoListener = sessionInfoListener;
        this.playbackEventListener = playbackEventListener;
        this.userAgent = userAgent;
        this.uri = uri;
        this.rtspAuthUserInfo = uri.getUserInfo();
    }

    /** One track per media description, its control attribute resolved against the session URI. */
    public static ImmutableList<Uri> buildTrackList(SessionDescription sessionDescription, Uri uri) {
        List<Uri> tracks = new ArrayList<>();
        for (SessionDescription.MediaDescription media : sessionDescription.mediaDescriptions) {
            String control = media.attributes.get("control");
            if (control == null) {
                continue;
            }
            Uri controlUri = Uri.parse(control);
            tracks.add(controlUri.isAbsolute() ? controlUri : uri.buildUpon().appendEncodedPath(control).build());
        }
        return ImmutableList.copyOf(tracks);
    }

    public void dispatchRtspError(RtspMediaSource.RtspPlaybackException error) {
        if (hasUpdatedTimelineAndTracks) {
            playbackEventListener.onPlaybackError(error);
        } else {
            // A null message becomes the text "null" here, while the library passes an empty
            // string.
            sessionInfoListener.onSessionTimelineRequestFailed(String.valueOf(error.getMessage()), error);
        }
    }

    /** Sends PLAY from offsetMs. */
    public void startPlayback(long offsetMs) {
        String range = String.format(Locale.ROOT, "npt=%.3f-", offsetMs / 1000.0);
        messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(6, sessionId, ImmutableMap.of("Range", range), uri));
    }

    /** Sends SETUP for the next pending track, or reports that all tracks are set up. */
    public void continueSetupRtspTrack() {
        Uri track = pendingSetupTracks.poll();
        if (track == null) {
            playbackEventListener.onRtspSetupCompleted();
            return;
        }
        messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(10, sessionId,
                ImmutableMap.of("Transport", "RTP/AVP/TCP;unicast;interleaved=0-1"), track));
    }

    public interface SessionInfoListener {
        void onSessionTimelineUpdated(RtspSessionTiming timing, ImmutableList<?> tracks);

        void onSessionTimelineRequestFailed(String message, Throwable cause);
    }

    public interface PlaybackEventListener {
        void onRtspSetupCompleted();

        void onPlaybackStarted(long startPositionUs, ImmutableList<?> trackTimingList);

        void onPlaybackError(RtspMediaSource.RtspPlaybackException error);
    }

    /** Builds requests with the common headers and keeps each one until its response arrives. */
    public static final class MessageSender {
        private final RtspClient client;
        private int cSeq;
        public RtspRequest lastRequest;
        public final List<RtspRequest> sentRequests = new ArrayList<>();
        public final List<String> sentResponses = new ArrayList<>();

        MessageSender(RtspClient client) {
            this.client = client;
        }

        public RtspRequest getRequestWithCommonHeaders(int method, String sessionId,
                Map<String, String> additionalHeaders, Uri uri) {
            RtspHeaders.Builder headers = new RtspHeaders.Builder();
            headers.add("CSeq", String.valueOf(cSeq++));
            headers.add("User-Agent", client.userAgent);
            if (sessionId != null) {
                headers.add("Session", sessionId);
            }
            // Unlike the library, no Authorization header is added here, even when
            // rtspAuthenticationInfo is set.
            for (Map.Entry<String, String> header : additionalHeaders.entrySet()) {
                headers.add(header.getKey(), header.getValue());
            }
            return new RtspRequest(uri, method, headers.build(), "");
        }

        public void sendRequest(RtspRequest request) {
            // Only records the request, unlike the library, which also rejects a CSeq that is
            // already pending and writes the serialized request to the message channel.
            int sequence = Integer.parseInt(request.headers.get("CSeq"));
            client.pendingRequests.append(sequence, request);
            lastRequest = request;
            sentRequests.add(request);
        }

        /** Declines a request from the server. */
        public void sendMethodNotAllowedResponse(int cSeq) {
            sentResponses.add("RTSP/1.0 405 Method Not Allowed\r\nCSeq: " + cSeq + "\r\n\r\n");
        }

        /** Sends the last request again with a new CSeq (after a 401). */
        public void retryLastRequest() {
            if (lastRequest == null) {
                throw new IllegalStateException();
            }
            // Carries over none of the last request's other headers, such as Transport or Range;
            // the library copies them, dropping only CSeq, User-Agent, Session and Authorization.
            sendRequest(getRequestWithCommonHeaders(lastRequest.method, client.sessionId, ImmutableMap.of(), lastRequest.uri));
        }
    }

    /** RtspClient's inner MessageListener; this$0 is its client. */
    public static final class MessageListener {
        public final RtspClient this$0;

        public MessageListener(RtspClient client) {
            this.this$0 = client;
        }
    }

    /** Sends OPTIONS every 30 s to keep the session alive. */
    public final class KeepAliveMonitor implements Runnable {
        public final Handler keepAliveHandler = new Handler(Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper());
        public boolean isStarted;

        @Override
        public void run() {
            messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(4, sessionId, ImmutableMap.of(), uri));
            keepAliveHandler.postDelayed(this, 30000L);
        }
    }
}
