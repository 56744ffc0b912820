// Stand-in for com.google.android.exoplayer2.ExoPlayerImpl (ExoPlayer 2; the fields below are
// private there), under the name DispatchRunnable's kind 5 (handlePlaybackInfo) uses. Timelines
// and the period it fills are the library's.
package playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

import java.util.ArrayList;
import java.util.List;

public class PlayerCore {
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PeriodInfo playbackInfo;
    public int maskingWindowIndex = C.INDEX_UNSET;
    public long maskingWindowPositionMs;
    public final List<MediaItemHolder> mediaSourceHolders = new ArrayList<>();
    public final Timeline.Period period = new Timeline.Period();
    /** Reason and position of the last reported discontinuity (-1 and unset when none). */
    public int lastDiscontinuityReason = -1;
    public long lastDiscontinuityPositionUs = C.TIME_UNSET;

    public PlayerCore(PeriodInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Applies a new playback info, recording a position discontinuity when one is reported. */
    public void updatePlaybackInfo(PeriodInfo newPlaybackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored) {
        // Unlike ExoPlayerImpl, no listener is told of anything here, and the timeline-change,
        // play-when-ready and seek arguments are ignored.
        this.playbackInfo = newPlaybackInfo;
        if (positionDiscontinuity) {
            lastDiscontinuityReason = positionDiscontinuityReason;
            lastDiscontinuityPositionUs = discontinuityWindowStartPositionUs;
        }
    }

    /** ExoPlayerImpl.MediaSourceHolderSnapshot: a playlist item and its current timeline. */
    public static final class MediaItemHolder {
        public final Object uid;
        public Timeline timeline;

        public MediaItemHolder(Object uid, Timeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
