// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaPeriod (ExoPlayer 2,
// package-private there), under the name DispatchRunnable's kind 3 (setSeekMap) uses. Only the
// fields and the prepare step that code touches.
package source;

import extract.SeekIndex;

public class SourcePlayer {
    /** ICY (SHOUTcast) headers of the stream, or null. */
    public Object icyHeaders;
    public SeekIndex seekMap;
    public long durationUs = -9223372036854775807L;
    /** Stream length in bytes, -1 when unknown. */
    public long length = -1;
    public boolean isLive;
    /** C.DATA_TYPE_MEDIA (1) or C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE (7). */
    public int dataType = 1;
    public PlayerListener listener;
    public boolean prepared;

    public SourcePlayer(PlayerListener listener) {
        this.listener = listener;
    }

    /** The period is prepared once a seek map is known. */
    public void maybeFinishPrepare() {
        if (prepared || seekMap == null) {
            return;
        }
        prepared = true;
    }
}
