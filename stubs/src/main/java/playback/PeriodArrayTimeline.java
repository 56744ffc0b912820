// Stand-in for com.google.android.exoplayer2.PlaylistTimeline (ExoPlayer 2, package-private there),
// under the name DispatchRunnable's kind 5 uses: one timeline made of the child timelines.
package playback;

public class PeriodArrayTimeline extends MediaTimeline {
    public final MediaTimeline[] timelines;

    public PeriodArrayTimeline(MediaTimeline... timelines) {
        this.timelines = timelines;
        for (MediaTimeline timeline : timelines) {
            periodUids.addAll(timeline.periodUids);
            positionsInWindowUs.addAll(timeline.positionsInWindowUs);
        }
    }
}
