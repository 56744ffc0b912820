// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaPeriod (ExoPlayer 2,
// package-private there), under the name DispatchRunnable's kind 3 (setSeekMap) uses. Only the
// fields and the prepare step that code touches; the seek map and ICY headers are the library's.
package source;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.extractor.SeekMap;
import com.google.android.exoplayer2.metadata.icy.IcyHeaders;

public class SourcePlayer {
    /** ICY (SHOUTcast) headers of the stream, or null. */
    public IcyHeaders icyHeaders;
    public SeekMap seekMap;
    public long durationUs = C.TIME_UNSET;
    /** Stream length in bytes, C.LENGTH_UNSET when unknown. */
    public long length = C.LENGTH_UNSET;
    public boolean isLive;
    /** C.DATA_TYPE_MEDIA or C.DATA_TYPE_MEDIA_PROGRESSIVE_LIVE. */
    public int dataType = C.DATA_TYPE_MEDIA;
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
        // The library also waits for track formats, builds track groups and calls onPrepared,
        // while here only the flag is set.
        prepared = true;
    }
}
