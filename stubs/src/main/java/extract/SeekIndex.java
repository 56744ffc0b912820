// Stand-in for com.google.android.exoplayer2.extractor.SeekMap (ExoPlayer 2), under the name
// DispatchRunnable's kind 3 uses.
package extract;

public interface SeekIndex {
    boolean isSeekable();

    long getDurationUs();

    /** SeekMap.Unseekable: a stream that can only be played from the start. */
    class Unseekable implements SeekIndex {
        public final long durationUs;

        public Unseekable(long durationUs) {
            this.durationUs = durationUs;
        }

        @Override
        public boolean isSeekable() {
            return false;
        }

        @Override
        public long getDurationUs() {
            return durationUs;
        }
    }
}
