// Stand-in for com.google.android.exoplayer2.PlaylistTimeline (ExoPlayer 2, package-private there),
// under the name DispatchRunnable's kind 5 uses: one Timeline made of the child timelines, their
// windows and periods one after another (period uids stay the children's own).
package playback;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Timeline;

/**
 * Shuffle mode changes nothing here because the base Timeline order is used, while the library
 * follows its shuffle order.
 */
public class PeriodArrayTimeline extends Timeline {
    public final Timeline[] timelines;

    public PeriodArrayTimeline(Timeline... timelines) {
        this.timelines = timelines;
    }

    @Override
    public int getWindowCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getWindowCount();
        }
        return count;
    }

    @Override
    public Window getWindow(int windowIndex, Window window, long defaultPositionProjectionUs) {
        int firstPeriodIndex = 0;
        for (Timeline timeline : timelines) {
            if (windowIndex >= 0 && windowIndex < timeline.getWindowCount()) {
                timeline.getWindow(windowIndex, window, defaultPositionProjectionUs);
                // window.uid stays the child's own, while the library pairs it with the child's
                // uid.
                window.firstPeriodIndex += firstPeriodIndex;
                window.lastPeriodIndex += firstPeriodIndex;
                return window;
            }
            windowIndex -= timeline.getWindowCount();
            firstPeriodIndex += timeline.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getPeriodCount() {
        int count = 0;
        for (Timeline timeline : timelines) {
            count += timeline.getPeriodCount();
        }
        return count;
    }

    @Override
    public Period getPeriod(int periodIndex, Period period, boolean setIds) {
        int firstWindowIndex = 0;
        for (Timeline timeline : timelines) {
            if (periodIndex >= 0 && periodIndex < timeline.getPeriodCount()) {
                timeline.getPeriod(periodIndex, period, setIds);
                period.windowIndex += firstWindowIndex;
                return period;
            }
            periodIndex -= timeline.getPeriodCount();
            firstWindowIndex += timeline.getWindowCount();
        }
        throw new IndexOutOfBoundsException();
    }

    @Override
    public int getIndexOfPeriod(Object uid) {
        int firstPeriodIndex = 0;
        for (Timeline timeline : timelines) {
            int index = timeline.getIndexOfPeriod(uid);
            if (index != C.INDEX_UNSET) {
                return firstPeriodIndex + index;
            }
            firstPeriodIndex += timeline.getPeriodCount();
        }
        return C.INDEX_UNSET;
    }

    @Override
    public Object getUidOfPeriod(int periodIndex) {
        for (Timeline timeline : timelines) {
            if (periodIndex >= 0 && periodIndex < timeline.getPeriodCount()) {
                return timeline.getUidOfPeriod(periodIndex);
            }
            periodIndex -= timeline.getPeriodCount();
        }
        throw new IndexOutOfBoundsException();
    }
}
