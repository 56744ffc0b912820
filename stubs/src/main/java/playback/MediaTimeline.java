// Stand-in for com.google.android.exoplayer2.Timeline (ExoPlayer 2), under the name
// DispatchRunnable's kind 5 uses: periods by uid with their offset in the window.
package playback;

import java.util.ArrayList;
import java.util.List;

public class MediaTimeline {
    public final List<Object> periodUids = new ArrayList<>();
    public final List<Long> positionsInWindowUs = new ArrayList<>();

    public MediaTimeline() {
    }

    public MediaTimeline addPeriod(Object uid, long positionInWindowUs) {
        periodUids.add(uid);
        positionsInWindowUs.add(positionInWindowUs);
        return this;
    }

    public boolean isEmpty() {
        return periodUids.isEmpty();
    }

    /** Fills period with the period that has this uid and returns it. */
    public PeriodDetails getPeriodByUid(Object uid, PeriodDetails period) {
        int index = periodUids.indexOf(uid);
        if (index < 0) {
            throw new IllegalArgumentException("Unknown period " + uid);
        }
        period.uid = uid;
        period.positionInWindowUs = positionsInWindowUs.get(index);
        return period;
    }

    /** Timeline.Period. */
    public static final class PeriodDetails {
        public Object uid;
        public long positionInWindowUs;
    }
}
