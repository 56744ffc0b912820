// Stand-in for com.google.android.exoplayer2.source.ProgressiveMediaPeriod.Listener (ExoPlayer 2,
// package-private there), under the name DispatchRunnable's kind 3 uses.
package source;

public interface PlayerListener {
    void onSourceInfoRefreshed(long durationUs, boolean isSeekable, boolean isLive);
}
