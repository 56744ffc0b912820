// Stand-in for com.google.android.exoplayer2.decoder.DecoderCounters (ExoPlayer 2), under the name
// DispatchRunnable's audio/video branches (kinds 8 and 12) use.
package decoder;

public class LoadEvent {
    public int decoderInitCount;
    public int decoderReleaseCount;
    public int renderedOutputBufferCount;
    public int droppedBufferCount;

    /** Adds the counts of other to this one. */
    public void merge(LoadEvent other) {
        decoderInitCount += other.decoderInitCount;
        decoderReleaseCount += other.decoderReleaseCount;
        renderedOutputBufferCount += other.renderedOutputBufferCount;
        droppedBufferCount += other.droppedBufferCount;
    }
}
