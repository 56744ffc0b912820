// Stand-in for com.google.android.exoplayer2.source.MediaSource (ExoPlayer 2), under the name
// DispatchRunnable's kind 14 uses: only its MediaPeriodId (here Event).
package source;

public final class SourceSpec {
    private SourceSpec() {
    }

    /** MediaSource.MediaPeriodId: a period id that also names its window. */
    public static final class Event extends PeriodId {
        public final long windowSequenceNumber;

        public Event(Object periodUid, long windowSequenceNumber) {
            super(periodUid, -1);
            this.windowSequenceNumber = windowSequenceNumber;
        }
    }
}
