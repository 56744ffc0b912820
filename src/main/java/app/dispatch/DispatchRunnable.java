/*
 * Carries out one of twenty deferred actions, chosen by an integer kind, against a target object
 * with a single payload, so that a caller can post a single Runnable type to a handler or executor
 * instead of one class per callback. The branches cover double-tap seeking, forwarding of I/O and
 * font results, progressive source setup, RTSP response handling, applying a player state update,
 * audio, video, DRM and network listener events, swapping a spherical video surface, serial task
 * unlocking, delayed profile work, a countdown gate and two screen renders. Each branch casts
 * target and payload to the types it expects, so a kind paired with objects of other types fails
 * with ClassCastException. Every branch returns after its own work, and any kind outside 0 to 19
 * falls to the markdown rendering branch.
 */
package app.dispatch;

import com.google.android.exoplayer2.source.MediaPeriodId;
import source.SourcePlayer;
import com.google.android.exoplayer2.source.MediaSource;

import com.google.android.exoplayer2.ParserException;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.Timeline;
import playback.PeriodArrayTimeline;
import playback.PeriodInfo;
import playback.PlaybackUpdate;
import playback.PlayerCore;
import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.util.Util;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ArrayAdapter;

import app.playlist.model.AccountResponse;
import androidx.appcompat.app.AlertDialog;
import androidx.profileinstaller.ProfileInstallerInitializer;

import com.google.android.exoplayer2.util.Assertions;
import com.google.android.exoplayer2.util.NetworkTypeObserver;

import com.google.android.exoplayer2.source.rtsp.RtspClient;
import com.google.android.exoplayer2.source.rtsp.RtspHeaders;
import com.google.android.exoplayer2.source.rtsp.RtspMediaPeriod;
import com.google.android.exoplayer2.source.rtsp.RtspMediaSource;
import com.google.android.exoplayer2.source.rtsp.RtspMessageUtil;

import id.ixmenex.my.MainActivity;
import id.ixmenex.my.PlayerActivity;
import id.ixmenex.my.R;

import java.io.IOException;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableMap;

import com.google.android.exoplayer2.source.rtsp.RtspRequest;
import com.google.android.exoplayer2.source.rtsp.RtspTrackTiming;
import com.google.android.exoplayer2.source.rtsp.RtspSessionTiming;
import com.google.android.exoplayer2.source.rtsp.SessionDescriptionParser;
import com.google.android.exoplayer2.source.rtsp.SessionDescription;

import app.listeners.PlayerActivityTouchListener;
import app.listeners.DialogDismissListener;

import kotlin.jvm.internal.Intrinsics;

import databinding.DetailBinding;
import databinding.MainBinding;
import app.ui.binding.PlayerBinding;

import androidx.core.content.res.ResourcesCompat;
import support.ResultCallback;

import com.google.android.exoplayer2.extractor.SeekMap;

import audio.AudioRenderer;

import com.google.common.base.Joiner;
import video.VideoEvents;

import com.google.android.exoplayer2.decoder.DecoderCounters;

import com.google.android.exoplayer2.drm.DrmSessionEventListener;
import drm.DrmEventListener;
import drm.SessionManager;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;
import sphere.GlSurfaceHost;

import compat.ContextTask;
import compat.SerialRunner;

import sync.CountdownGate;

import model.HomeContent;

import io.noties.markwon.Markwon;

import screens.DetailFragment;

/** Runs one of several deferred actions, selected by {@code kind}, on a target with a payload. */
public final class DispatchRunnable implements Runnable {

    /**
     * Selects the branch in run(); values 0 to 19 have their own cases and every other value
     * renders markdown into a detail screen.
     */
    public final int kind;
    /**
     * Object the action works on, such as a listener, player core or activity; its required type
     * depends on kind.
     */
    public final Object target;
    /**
     * Argument for the action, such as an exception, seek map, message lines or a task; for kinds
     * 9 and 14 it is the listener and target is the event source.
     */
    public final Object payload;

    /**
     * Parameters come in the order target, kind, payload, which differs from the field order, so
     * callers must pass the kind second.
     */
    public DispatchRunnable(Object target, int kind, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Runs the single branch for kind; no branch falls through into another, and fields are read
     * once into locals at the start.
     */
    @Override
    public final void run() {
        // Starts at C.TIME_UNSET. It is changed only when the kind 5
        // branch finds a discontinuity.
        long discontinuityPositionUs = C.TIME_UNSET;
        Object target = this.target;
        Long duration = null;
        Object payload = this.payload;
        boolean isLive = true;
        switch (kind) {
            case 0:
                // The tap gesture has ended, so the accumulated taps on the last-tapped side
                // become the seek size.
                PlayerTouchListener.GestureListener gestureListener = (PlayerTouchListener.GestureListener) target;
                Intrinsics.checkNotNullParameter(gestureListener, "this$0");
                PlayerTouchListener touchListener = (PlayerTouchListener) (payload);
                Intrinsics.checkNotNullParameter(touchListener, "this$1");
                // Clearing the flag lets a new double tap start a fresh gesture.
                gestureListener.doubleTapActive = false;
                boolean rewind = gestureListener.lastTapLeft;
                int steps;
                if (rewind) {
                    steps = gestureListener.leftTapCount;
                } else {
                    steps = gestureListener.rightTapCount;
                }
                final PlayerActivityTouchListener activityCallbacks = ((PlayerActivityTouchListener) touchListener);

                final PlayerActivity player = activityCallbacks.activity;

                // No seek happens without a player or while an ad plays, but the tap counters
                // below are still reset.
                if (player.mediaPlayer != null
                        && !player.mediaPlayer.isPlayingAd()) {
                    if (rewind) {
                        // Rewind steps become negative, so three left taps give -3 and a -30000 ms
                        // offset.
                        steps *= -1;
                    }


                    // The side label fades from opaque to clear over 1800 ms and, with fill-after,
                    // stays hidden when done.
                    AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
                    alpha.setDuration(1800);
                    alpha.setFillAfter(true);
                    View animatedView;
                    if (rewind) {
                        PlayerBinding playerBinding = player.bindingRoot;
                        if (playerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingRoot");
                            throw null;
                        }
                        animatedView = playerBinding.rewindText;
                    } else {
                        PlayerBinding playerBinding = player.bindingRoot;
                        if (playerBinding == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bindingRoot");
                            throw null;
                        }
                        animatedView = playerBinding.forwardText;
                    }
                    animatedView.startAnimation(alpha);


                    // Each step moves ten seconds; two right taps give +20000 ms.
                    long offsetMs = steps * 10000;
                    ExoPlayer exoPlayer = player.mediaPlayer;
                    if (exoPlayer != null) {
                        long seekPosition = exoPlayer.getCurrentPosition() + offsetMs;
                        ExoPlayer currentPlayer = player.mediaPlayer;
                        if (currentPlayer != null) {
                            duration = currentPlayer.getDuration();
                        }
                        // Throws if no duration was read, which only happens when the player
                        // became null between the checks above.
                        Intrinsics.checkNotNull(duration);
                        // The target is clamped to [0, duration]. At 5000 ms with three rewind
                        // steps the offset is -30000 ms, so the seek goes to 0.
                        // An unknown duration (C.TIME_UNSET, as a live stream gives) bounds only
                        // the start.
                        exoPlayer.seekTo(Math.max(duration == C.TIME_UNSET ? seekPosition : Math.min(seekPosition, duration.longValue()), 0L));
                    }
                }
                // Both counters reset whether or not a seek ran, so the next gesture counts from
                // zero.
                gestureListener.leftTapCount = 0;
                gestureListener.rightTapCount = 0;
                return;
            case 1:
                final ResultCallback callback;
                callback = ((ResultCallback) target);
                // The callback gets the exception message as text; a null message becomes the
                // string "null" through String.valueOf.
                IOException ioException = (IOException) payload;
                Intrinsics.checkNotNullParameter(callback, "$result");
                Intrinsics.checkNotNullParameter(ioException, "$e");
                callback.error(String.valueOf(ioException.getMessage()));
                return;
            // Hands the loaded typeface straight to the font callback.
            case 2:
                ((ResourcesCompat.FontCallback) target).onFontRetrieved((Typeface) payload);
                return;
            case 3:
                // Applies an extractor's seek map to a progressive source and reports the
                // resulting duration, seekability and liveness.
                SourcePlayer sourcePlayer = (SourcePlayer) target;

                SeekMap seekMap;
                // With ICY metadata headers the source is treated as unseekable with unknown
                // duration, whatever the extractor's map says.
                if (sourcePlayer.icyHeaders == null) {
                    seekMap = (SeekMap) payload;
                } else {
                    seekMap = new SeekMap.Unseekable(C.TIME_UNSET);
                }
                sourcePlayer.seekMap = seekMap;
                // Duration comes from the extractor's map even when the unseekable map above was
                // stored.
                sourcePlayer.durationUs = ((SeekMap) payload).getDurationUs();
                long length = sourcePlayer.length;
                // The stream counts as live only when both the byte length and the duration are
                // unknown; a known length or duration makes it non-live.
                if (length != C.LENGTH_UNSET || ((SeekMap) payload).getDurationUs() != C.TIME_UNSET) {
                    isLive = false;
                }
                sourcePlayer.isLive = isLive;
                // The data type reported for later loads follows liveness.
                sourcePlayer.dataType = sourcePlayer.isLive ? C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE : C.DATA_TYPE_MEDIA;
                long durationUs = sourcePlayer.durationUs;
                boolean isSeekable = ((SeekMap) payload).isSeekable();
                boolean isDynamic = sourcePlayer.isLive;
                sourcePlayer.listener.onSourceInfoRefreshed(durationUs, isSeekable, isDynamic);
                // Only the first seek map completes preparation; later ones just refresh the
                // source info.
                if (sourcePlayer.prepared) {
                    return;
                }
                sourcePlayer.maybeFinishPrepare();
                return;
            case 4:
                RtspClient.MessageListener messageListener = (RtspClient.MessageListener) target;
                messageListener.getClass();
                List messageLines = (List) payload;
                Pattern requestLinePattern = RtspMessageUtil.REQUEST_LINE_PATTERN;
                CharSequence firstLine = (CharSequence) messageLines.get(0);
                // A request from the server (an OPTIONS or GET_PARAMETER, say) starts with a
                // request line. RTSP lets a client decline it: 405 Method Not Allowed under its CSeq.
                if (requestLinePattern.matcher(firstLine).matches()) {
                    // Every CSeq header in the server request gets its own 405 reply, scanning
                    // headers until the blank line or the end of the message.
                    for (int index = 1; index < messageLines.size() && !"".equals(messageLines.get(index)); index++) {
                        // Splits at the first colon plus at most one space, so "CSeq: 7" gives
                        // "CSeq" and "7".
                        String[] parts = ((String) messageLines.get(index)).split(":\\s?", 2);
                        if (parts.length == 2 && parts[0].equalsIgnoreCase("CSeq")) {
                            messageListener.this$0.messageSender.sendMethodNotAllowedResponse(Integer.parseInt(parts[1]));
                        }
                    }
                    return;
                }
                // Anything that is not a server request must be a status line; otherwise
                // checkArgument throws IllegalArgumentException.
                Pattern statusLinePattern = RtspMessageUtil.STATUS_LINE_PATTERN;
                Matcher matcher = statusLinePattern.matcher(firstLine);
                Assertions.checkArgument(matcher.matches());
                // Group 1 of the status line is the numeric status code.
                String statusCodeText = matcher.group(1);
                statusCodeText.getClass();
                int statusCode = Integer.parseInt(statusCodeText);
                // The blank line separates headers from body; it must exist and cannot be the
                // first line.
                int blankLineIndex = messageLines.indexOf("");
                Assertions.checkArgument(blankLineIndex > 0);
                // Header lines without a colon are skipped.
                List headerLines = messageLines.subList(1, blankLineIndex);
                RtspHeaders.Builder headersBuilder = new RtspHeaders.Builder();
                for (int index = 0; index < headerLines.size(); index++) {
                    String headerLine = (String) headerLines.get(index);
                    String[] parts = headerLine.split(":\\s?", 2);
                    if (parts.length == 2) {
                        headersBuilder.add(parts[0], parts[1]);
                    }
                }
                RtspHeaders rtspHeaders = new RtspHeaders(headersBuilder);
                String lineDelimiter = RtspMessageUtil.CRLF;
                // Body lines after the blank line are joined back with CRLF, and are empty when
                // nothing follows it.
                String body = Joiner.on(lineDelimiter).join(messageLines.subList(blankLineIndex + 1, messageLines.size()));
                // A response without CSeq throws NullPointerException through getClass() before
                // any request lookup.
                String cSeq = rtspHeaders.get("CSeq");
                cSeq.getClass();
                int sequenceNumber = Integer.parseInt(cSeq);
                RtspClient rtspClient = messageListener.this$0;
                // The response is matched to the request sent with the same sequence number; an
                // unknown number is ignored.
                RtspRequest rtspRequest = rtspClient.pendingRequests.get(sequenceNumber);
                if (rtspRequest != null) {
                    // The request is removed before it is handled, so a retried request is tracked
                    // under a new entry.
                    rtspClient.pendingRequests.remove(sequenceNumber);
                    RtspClient.MessageSender messageSender = rtspClient.messageSender;
                    int method = rtspRequest.method;
                    try {
                        // Any status except 200 is either an authentication challenge or a
                        // playback error.
                        if (statusCode != 200) {
                            // Only the first 401, and only when credentials exist, triggers a
                            // retry; a second 401 or a 401 without credentials becomes an error.
                            if (statusCode != 401 || rtspClient.rtspAuthUserInfo == null || rtspClient.receivedAuthorizationRequest) {
                                String methodName = RtspMessageUtil.toMethodString(method);
                                // The error text is the method name, a space and the status code;
                                // the builder capacity is only a size hint.
                                rtspClient.dispatchRtspError(new RtspMediaSource.RtspPlaybackException(new StringBuilder(methodName.length() + 12).append(methodName).append(" ").append(statusCode).toString(), 0));
                                return;
                            }
                            // The challenge header is parsed before retrying so the repeated
                            // request can carry credentials.
                            String wwwAuthenticate = rtspHeaders.get("WWW-Authenticate");
                            if (wwwAuthenticate == null) {
                                throw ParserException.createForMalformedManifest("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            rtspClient.rtspAuthenticationInfo = RtspMessageUtil.parseWwwAuthenticateHeader(wwwAuthenticate);
                            messageSender.retryLastRequest();
                            // The flag is set after the retry, so the next 401 for this client
                            // ends in an error.
                            rtspClient.receivedAuthorizationRequest = true;
                            return;
                        }
                        // A 200 reply is handled by the method of the request it answers.
                        RtspClient.SessionInfoListener sessionInfoListener = rtspClient.sessionInfoListener;
                        Uri uri = rtspClient.uri;
                        switch (method) {
                            // These methods need no follow-up on success.
                            case 1:
                            case 3:
                            case 7:
                            case 8:
                            case 9:
                            case 11:
                            case 12:
                                return;
                            case 2:
                                // The body is a session description; its range attribute sets the
                                // session timing, with the default used when absent.
                                SessionDescription sessionDescription = SessionDescriptionParser.parse(body);
                                RtspSessionTiming sessionRange = RtspSessionTiming.DEFAULT;
                                String rangeAttribute = sessionDescription.attributes.get("range");
                                if (rangeAttribute != null) {
                                    try {
                                        // A malformed range is reported as a timeline failure
                                        // rather than through the RTSP error path.
                                        sessionRange = RtspSessionTiming.parseTiming(rangeAttribute);
                                    } catch (ParserException rangeException) {
                                        ((RtspMediaPeriod.InternalListener) sessionInfoListener).onSessionTimelineRequestFailed("SDP format error.", rangeException);
                                        return;
                                    }
                                }
                                // Tracks are built against the client URI; an empty list means
                                // nothing can be played.
                                ImmutableList tracks = RtspClient.buildTrackList(sessionDescription, uri);
                                if (tracks.isEmpty()) {
                                    ((RtspMediaPeriod.InternalListener) sessionInfoListener).onSessionTimelineRequestFailed("No playable track.", null);
                                    return;
                                } else {
                                    ((RtspMediaPeriod.InternalListener) sessionInfoListener).onSessionTimelineUpdated(sessionRange, tracks);
                                    rtspClient.hasUpdatedTimelineAndTracks = true;
                                    return;
                                }
                            case 4:
                                // The Public header lists the methods the server supports.
                                ImmutableList methods = ImmutableList.copyOf(RtspMessageUtil.parsePublicHeader(rtspHeaders.get("Public")));
                                // Once the keep-alive monitor exists, playback has started and
                                // this reply needs no follow-up.
                                if (rtspClient.keepAliveMonitor != null) {
                                    return;
                                }
                                // An empty list is taken as no restriction; a list that omits
                                // method 2 ends the session setup with an error.
                                if (!methods.isEmpty() && !methods.contains(2)) {
                                    ((RtspMediaPeriod.InternalListener) sessionInfoListener).onSessionTimelineRequestFailed("DESCRIBE not supported.", null);
                                    return;
                                }
                                // Sends the method 2 request with the current session id and no
                                // extra headers, continuing session setup.
                                String sessionId = rtspClient.sessionId;
                                messageSender.getClass();
                                messageSender.sendRequest(messageSender.getRequestWithCommonHeaders(2, sessionId, ImmutableMap.of(), uri));
                                return;
                            case 5:
                                // When a seek is pending, playback restarts at that position,
                                // converted from microseconds, so 1500000 becomes 1500 ms.
                                long pendingSeekPositionUs = rtspClient.pendingSeekPositionUs;
                                if (pendingSeekPositionUs != C.TIME_UNSET) {
                                    rtspClient.startPlayback(Util.usToMs(pendingSeekPositionUs));
                                    return;
                                }
                                return;
                            case 6:
                                // Missing Range or RTP-Info headers give default session timing
                                // and an empty per-track timing list.
                                String rangeHeader = rtspHeaders.get("Range");
                                RtspSessionTiming playRange = rangeHeader == null ? RtspSessionTiming.DEFAULT : RtspSessionTiming.parseTiming(rangeHeader);
                                String rtpInfo = rtspHeaders.get("RTP-Info");
                                ImmutableList trackTimings;
                                if (rtpInfo == null) {
                                    trackTimings = ImmutableList.of();
                                } else {
                                    trackTimings = RtspTrackTiming.parseTrackTiming(rtpInfo, uri);
                                }
                                ImmutableList timingList = ImmutableList.copyOf(trackTimings);
                                // The keep-alive monitor is created on the first successful reply
                                // of this kind and first posted after 30000 ms.
                                if (rtspClient.keepAliveMonitor == null) {
                                    RtspClient.KeepAliveMonitor keepAliveMonitor = rtspClient.new KeepAliveMonitor();
                                    rtspClient.keepAliveMonitor = keepAliveMonitor;
                                    // The started flag keeps a second postDelayed from being
                                    // queued.
                                    if (!keepAliveMonitor.isStarted) {
                                        keepAliveMonitor.isStarted = true;
                                        keepAliveMonitor.keepAliveHandler.postDelayed(keepAliveMonitor, 30000L);
                                    }
                                }
                                ((RtspMediaPeriod.InternalListener) rtspClient.playbackEventListener).onPlaybackStarted(Util.msToUs(playRange.startTimeMs), timingList);
                                // Clearing the pending seek keeps a later reply of the restart
                                // branch from restarting playback again.
                                rtspClient.pendingSeekPositionUs = C.TIME_UNSET;
                                return;
                            case 10:
                                // Both headers are required; a missing one throws ParserException,
                                // caught below as a playback error.
                                String sessionHeader = rtspHeaders.get("Session");
                                String transportHeader = rtspHeaders.get("Transport");
                                if (sessionHeader == null || transportHeader == null) {
                                    throw ParserException.createForMalformedManifest("Missing mandatory session or transport header", null);
                                }
                                Pattern sessionHeaderPattern = RtspMessageUtil.SESSION_HEADER_PATTERN;
                                Matcher sessionMatcher = sessionHeaderPattern.matcher(sessionHeader);
                                if (!sessionMatcher.matches()) {
                                    throw ParserException.createForMalformedManifest(sessionHeader, null);
                                }
                                // Group 1 is the session id that later requests carry.
                                String sessionIdGroup = sessionMatcher.group(1);
                                sessionIdGroup.getClass();
                                // The optional second group must parse as an integer; its value is
                                // only validated and not stored.
                                String timeoutGroup = sessionMatcher.group(2);
                                if (timeoutGroup != null) {
                                    try {
                                        Integer.parseInt(timeoutGroup);
                                    } catch (NumberFormatException numberFormatException) {
                                        throw ParserException.createForMalformedManifest(sessionHeader, numberFormatException);
                                    }
                                }
                                // The stored id is used for the following requests, then the next
                                // track's setup begins.
                                rtspClient.sessionId = sessionIdGroup;
                                rtspClient.continueSetupRtspTrack();
                                return;
                            // A method outside the listed ones throws IllegalStateException, which
                            // the catch below does not handle.
                            default:
                                throw new IllegalStateException();
                        }
                    } catch (ParserException e) {
                        // Parse failures anywhere in the handling above reach the client as
                        // playback exceptions.
                        rtspClient.dispatchRtspError(new RtspMediaSource.RtspPlaybackException(e));
                        return;
                    }
                }
                // Responses without a matching pending request end here with no effect.
                return;
            case 5:
                PlayerCore playerCore = (PlayerCore) target;
                PlaybackUpdate.Info update = (PlaybackUpdate.Info) (payload);
                // Each update acknowledges some pending operations; only when the count reaches
                // zero is the update applied, so with two operations pending, an update acking one
                // leaves one and only records its flags.
                int remainingAcks = playerCore.pendingOperationAcks -= update.operationAcks;
                // Discontinuity and play-when-ready reasons are kept across unapplied updates so
                // the final applied update reports them.
                if (update.positionDiscontinuity) {
                    playerCore.pendingDiscontinuityReason = update.discontinuityReason;
                    playerCore.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    playerCore.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                // A nonzero count means more updates are expected, and the state stays masked.
                if (remainingAcks == 0) {
                    Timeline newTimeline = update.playbackInfo.timeline;
                    // When the timeline becomes empty, the masked window index and position are
                    // reset.
                    if (!playerCore.playbackInfo.timeline.isEmpty() && newTimeline.isEmpty()) {
                        playerCore.maskingWindowIndex = C.INDEX_UNSET;
                        playerCore.maskingWindowPositionMs = 0L;
                    }
                    // The new timeline holds one sub-timeline per media source holder, in the same
                    // order, and the sizes must match or checkState throws.
                    if (!newTimeline.isEmpty()) {
                        List timelines = Arrays.asList(((PeriodArrayTimeline) newTimeline).timelines);
                        Assertions.checkState(timelines.size() == playerCore.mediaSourceHolders.size());
                        for (int index = 0; index < timelines.size(); index++) {
                            playerCore.mediaSourceHolders.get(index).timeline = (Timeline) timelines.get(index);
                        }
                    }
                    boolean discontinuity;
                    if (playerCore.pendingDiscontinuity) {
                        // A pending discontinuity is reported only if the period changed or the
                        // requested position differs from the current position.
                        discontinuity = !update.playbackInfo.periodId.equals(playerCore.playbackInfo.periodId) || update.playbackInfo.requestedContentPositionUs != playerCore.playbackInfo.positionUs;
                        if (discontinuity) {
                            // For an empty timeline or an ad period, the requested content
                            // position is reported as it is.
                            if (newTimeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityPositionUs = update.playbackInfo.requestedContentPositionUs;
                            } else {
                                // Otherwise the period offset within its window is added; a
                                // requested 2000000 us in a period offset by 500000 us gives
                                // 2500000 us.
                                PeriodInfo periodInfo = update.playbackInfo;
                                MediaPeriodId periodId = periodInfo.periodId;
                                long requestedPositionUs = periodInfo.requestedContentPositionUs;
                                Object periodUid = periodId.periodUid;
                                Timeline.Period period = playerCore.period;
                                newTimeline.getPeriodByUid(periodUid, period);
                                discontinuityPositionUs = requestedPositionUs + period.positionInWindowUs;
                            }
                        }
                    } else {
                        discontinuityPositionUs = C.TIME_UNSET;
                        discontinuity = false;
                    }
                    // Cleared before notifying so the next batch starts without a stale
                    // discontinuity.
                    playerCore.pendingDiscontinuity = false;
                    // Applies the new state with source-update as the timeline change reason and
                    // the collected reasons.
                    playerCore.updatePlaybackInfo(update.playbackInfo, Player.TIMELINE_CHANGE_REASON_SOURCE_UPDATE, playerCore.pendingPlayWhenReadyChangeReason, false, discontinuity, playerCore.pendingDiscontinuityReason, discontinuityPositionUs, -1);
                    return;
                }
                return;
            case 6: {
                // In kinds 6 to 8 and 10 to 12 getClass() throws NullPointerException early for a
                // null target, and the payload goes unchanged to the wrapped listener.
                AudioRenderer.AudioListener audioDispatcher = (AudioRenderer.AudioListener) target;
                audioDispatcher.getClass();
                audioDispatcher.listener.onAudioDecoderReleased((String) payload);
                return;
            }
            case 7: {
                AudioRenderer.AudioListener audioDispatcher = (AudioRenderer.AudioListener) target;
                audioDispatcher.getClass();
                audioDispatcher.listener.onAudioCodecError((Exception) payload);
                return;
            }
            case 8: {
                AudioRenderer.AudioListener audioDispatcher = (AudioRenderer.AudioListener) target;
                audioDispatcher.getClass();
                audioDispatcher.listener.onAudioDisabled((DecoderCounters) payload);
                return;
            }
            // The payload listener receives the observer's current network type.
            case 9:
                ((NetworkTypeObserver.Listener) payload).onNetworkTypeChanged(((NetworkTypeObserver) target).getNetworkType());
                return;
            case 10: {
                VideoEvents.RemoteListener videoDispatcher = (VideoEvents.RemoteListener) target;
                videoDispatcher.getClass();
                videoDispatcher.listener.onVideoDecoderReleased((String) payload);
                return;
            }
            case 11: {
                VideoEvents.RemoteListener videoDispatcher = (VideoEvents.RemoteListener) target;
                videoDispatcher.getClass();
                videoDispatcher.listener.onVideoCodecError((Exception) payload);
                return;
            }
            case 12: {
                VideoEvents.RemoteListener videoDispatcher = (VideoEvents.RemoteListener) target;
                videoDispatcher.getClass();
                videoDispatcher.listener.onVideoDisabled((DecoderCounters) payload);
                return;
            }
            case 13:
                // Preacquires a DRM session for the format in the payload on the playback looper.
                SessionManager.PreparedSession preparedSession = (SessionManager.PreparedSession) target;
                SessionManager sessionManager = preparedSession.this$0;
                // Nothing is acquired once the manager has no prepare count left or the prepared
                // session was released.
                if (sessionManager.prepareCount != 0 && !preparedSession.released) {
                    Looper looper = sessionManager.playbackLooper;
                    looper.getClass();
                    // The acquired session is stored on the prepared session and tracked by the
                    // manager for later release.
                    preparedSession.session = sessionManager.acquireSession(looper, preparedSession.eventDispatcher, (Format) payload, false);
                    sessionManager.preacquiredSessions.add(preparedSession);
                }
                return;
            case 14:
                // Passes the dispatcher's window index and period id to the payload listener.
                DrmSessionEventListener.EventDispatcher eventDispatcher = (DrmSessionEventListener.EventDispatcher) target;
                int windowIndex = eventDispatcher.windowIndex;
                MediaSource.MediaPeriodId mediaPeriodId = eventDispatcher.mediaPeriodId;
                ((DrmEventListener) payload).onProvisionEvent(windowIndex, mediaPeriodId);
                return;
            case 15:
                GlSurfaceHost surfaceHost = (GlSurfaceHost) target;
                SurfaceTexture oldTexture = surfaceHost.texture;
                Surface oldSurface = surfaceHost.surface;
                SurfaceTexture newTexture = (SurfaceTexture) (payload);
                // A new surface is built over the new texture, and the fields are replaced before
                // listeners hear of it.
                Surface newSurface = new Surface(newTexture);
                surfaceHost.texture = newTexture;
                surfaceHost.surface = newSurface;
                // Each listener gets the new surface before the old texture and surface are
                // released, so none is left holding only a released surface.
                for (SphericalGLSurfaceView.VideoSurfaceListener surfaceListener : surfaceHost.listeners) {
                    surfaceListener.onVideoSurfaceCreated(newSurface);
                }
                // The old objects are null on the first call, so there is nothing to release then.
                if (oldTexture != null) {
                    oldTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            case 16:
                // Runs the task's work and always unlocks it, even if the work throws; the
                // exception still propagates.
                Runnable runnable = (Runnable) payload;
                SerialRunner.Task task = (SerialRunner.Task) target;
                task.getClass();
                try {
                    runnable.run();
                    return;
                } finally {
                    task.unlock();
                }
            case 17:
                ((ProfileInstallerInitializer) target).getClass();
                Handler handler;
                // From API 28 an asynchronous main-thread handler is used, otherwise a plain
                // main-looper handler.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                    handler = ProfileInstallerInitializer.Handler28.createAsync(Looper.getMainLooper());
                } else {
                    handler = new Handler(Looper.getMainLooper());
                }
                // Delay is 5000 ms plus a random 0 to 999 ms, giving 5000 to 5999 ms.
                handler.postDelayed(new ContextTask(((Context) (payload)), 1), new Random().nextInt(Math.max(1000, 1)) + 5000);
                return;
            case 18:
                CountdownGate gate = (CountdownGate) target;
                Runnable pendingTask = (Runnable) payload;
                // Decrement and dispatch happen under the gate lock, so concurrent callers see a
                // consistent count.
                synchronized (gate.lock) {
                    if (!gate.closed) {
                        // Only the call that brings the count to exactly zero runs the task; from
                        // 1 it reaches 0 and runs, while any positive result does nothing.
                        long remaining = gate.count - 1;
                        gate.count = remaining;
                        if (remaining <= 0) {
                            IllegalStateException failure;
                            // Counting below zero fails the gate with a plain
                            // IllegalStateException.
                            if (remaining < 0) {
                                failure = new IllegalStateException();
                            } else {
                                // The gate is acquired before the task runs.
                                gate.acquire();
                                try {
                                    pendingTask.run();
                                    return;
                                } catch (IllegalStateException stateException) {
                                    // An IllegalStateException from the task is passed to the gate
                                    // unchanged.
                                    gate.fail(stateException);
                                    return;
                                } catch (Exception exception) {
                                    // Other exceptions are wrapped in IllegalStateException before
                                    // the gate fails.
                                    failure = new IllegalStateException(exception);
                                }
                            }
                            gate.fail(failure);
                        }
                    }
                }
                return;
            case 19:
                MainActivity mainActivity = (MainActivity) target;
                Intrinsics.checkNotNullParameter(mainActivity, "this$0");
                MainBinding binding = mainActivity.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                HomeContent data = (HomeContent) payload;
                // Shows the home content; each binding read throws through the Kotlin runtime if
                // the binding was never assigned.
                final String title = data.getInfo().getTitle();
                binding.title.setText(title);
                final String description = data.getInfo().getDescription();
                if (description != null) {
                    MainBinding descriptionBinding = mainActivity.binding;
                    if (descriptionBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    descriptionBinding.description.setText(description);
                    MainBinding containerBinding = mainActivity.binding;
                    if (containerBinding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                    // An empty description hides its container but keeps its layout space. A null
                    // description leaves both views untouched.
                    int visibility = description.length() > 0 ? View.VISIBLE : View.INVISIBLE;
                    containerBinding.descriptionContainer.setVisibility(visibility);
                }
                MainBinding spinnerBinding = mainActivity.binding;
                if (spinnerBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                final Context context = mainActivity.getApplicationContext();
                // Tags fill the spinner through an adapter with the spinner item layout and the
                // application context.
                List tags = data.getTags();
                int layoutId = R.layout.spinner_item;
                final ArrayAdapter tagAdapter = new ArrayAdapter<>(context, layoutId, tags);
                spinnerBinding.tagSpinner.setAdapter(tagAdapter);

                // A notice opens a dialog that cannot be cancelled by back or outside taps, only
                // by its button.
                if (data.getInfo().getNotice() != null) {
                    final AlertDialog.Builder builder = new AlertDialog.Builder(mainActivity);
                    builder.setTitle(R.string.label_intro);
                    builder.setMessage(data.getInfo().getNotice());
                    builder.setCancelable(false);
                    builder.setNegativeButton(R.string.btn_ok, new DialogDismissListener(1));
                    builder.create().show();
                }
                return;
            default: {
                // Every kind not matched above ends here and renders the markdown payload into the
                // detail content view.
                DetailFragment fragment = (DetailFragment) target;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                String finalText = (String) (payload);
                Intrinsics.checkNotNullParameter(finalText, "$finalText");
                // Both the Markwon instance and the binding must be assigned before rendering, or
                // the Kotlin runtime throws.
                final Markwon markwon = fragment.markwon;
                if (markwon == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("markwon");
                    throw null;
                }
                final DetailBinding detailBinding = fragment.binding;
                if (detailBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                markwon.setMarkdown(detailBinding.content, finalText);
            }
        }
    }
}
