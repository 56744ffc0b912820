// Stand-in for com.google.android.exoplayer2.PlaybackInfo (ExoPlayer 2, package-private there),
// under the name DispatchRunnable's kind 5 uses.
package playback;

import source.PeriodId;

public class PeriodInfo {
    public final MediaTimeline timeline;
    public final PeriodId periodId;
    public final long requestedContentPositionUs;
    public final long positionUs;

    public PeriodInfo(MediaTimeline timeline, PeriodId periodId, long requestedContentPositionUs, long positionUs) {
        this.timeline = timeline;
        this.periodId = periodId;
        this.requestedContentPositionUs = requestedContentPositionUs;
        this.positionUs = positionUs;
    }
}
