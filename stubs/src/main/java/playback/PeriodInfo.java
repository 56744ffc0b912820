// Stand-in for com.google.android.exoplayer2.PlaybackInfo (ExoPlayer 2, package-private there),
// under the name DispatchRunnable's kind 5 uses. Its timeline and period id are the library's.
package playback;

import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.MediaSource;

public class PeriodInfo {
    public final Timeline timeline;
    public final MediaSource.MediaPeriodId periodId;
    public final long requestedContentPositionUs;
    public final long positionUs;

    public PeriodInfo(Timeline timeline, MediaSource.MediaPeriodId periodId, long requestedContentPositionUs,
            long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.positionUs = positionUs;
    }
}
