// Stand-in for com.google.android.exoplayer2.Format (ExoPlayer 2), under the name DispatchRunnable's
// kind 13 (DRM pre-acquire) uses: the format a DRM session is acquired for.
package playback;

public class MediaLoader {
    public final String sampleMimeType;
    /** The DRM scheme data of the format, or null for clear content. */
    public final Object drmInitData;

    public MediaLoader(String sampleMimeType, Object drmInitData) {
        this.sampleMimeType = sampleMimeType;
        this.drmInitData = drmInitData;
    }
}
