// Stand-in for com.google.android.exoplayer2.ExoPlayerImpl (ExoPlayer 2; the fields below are
// private there), under the name DispatchRunnable's kind 5 (handlePlaybackInfo) uses.
package playback;

import java.util.ArrayList;
import java.util.List;

public class PlayerCore {
    public int pendingOperationAcks;
    public boolean pendingDiscontinuity;
    public int pendingDiscontinuityReason;
    public int pendingPlayWhenReadyChangeReason;
    public PeriodInfo playbackInfo;
    public int maskingWindowIndex = -1;
    public long maskingWindowPositionMs;
    public final List<MediaItemHolder> mediaSourceHolders = new ArrayList<>();
    public final MediaTimeline.PeriodDetails period = new MediaTimeline.PeriodDetails();
    /** Reason and position of the last reported discontinuity (-1 and unset when none). */
    public int lastDiscontinuityReason = -1;
    public long lastDiscontinuityPositionUs = -9223372036854775807L;

    public PlayerCore(PeriodInfo playbackInfo) {
        this.playbackInfo = playbackInfo;
    }

    /** Applies a new playback info, recording a position discontinuity when one is reported. */
    public void updatePlaybackInfo(PeriodInfo newPlaybackInfo, int timelineChangeReason, int playWhenReadyChangeReason,
            boolean seekProcessed, boolean positionDiscontinuity, int positionDiscontinuityReason,
            long discontinuityWindowStartPositionUs, int ignored) {
        this.playbackInfo = newPlaybackInfo;
        if (positionDiscontinuity) {
            lastDiscontinuityReason = positionDiscontinuityReason;
            lastDiscontinuityPositionUs = discontinuityWindowStartPositionUs;
        }
    }

    /** ExoPlayerImpl.MediaSourceHolderSnapshot: a playlist item and its current timeline. */
    public static final class MediaItemHolder {
        public final Object uid;
        public MediaTimeline timeline;

        public MediaItemHolder(Object uid, MediaTimeline timeline) {
            this.uid = uid;
            this.timeline = timeline;
        }
    }
}
