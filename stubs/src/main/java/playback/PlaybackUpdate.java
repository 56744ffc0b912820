// Stand-in for com.google.android.exoplayer2.ExoPlayerImplInternal (ExoPlayer 2, package-private
// there), under the name DispatchRunnable's kind 5 uses: only its PlaybackInfoUpdate (here Info),
// whose playbackInfo is the package-private PlaybackInfo in the library.
package playback;

public final class PlaybackUpdate {
    private PlaybackUpdate() {
    }

    /** ExoPlayerImplInternal.PlaybackInfoUpdate. */
    public static final class Info {
        public PeriodInfo playbackInfo;
        public int operationAcks;
        public boolean positionDiscontinuity;
        public int discontinuityReason;
        public boolean hasPlayWhenReadyChangeReason;
        public int playWhenReadyChangeReason;

        public Info(PeriodInfo playbackInfo) {
            this.playbackInfo = playbackInfo;
        }

        public void incrementPendingOperationAcks(int count) {
            operationAcks += count;
        }

        public void setPositionDiscontinuity(int reason) {
            // This always overwrites, while the library keeps an earlier non-internal reason over
            // a later one.
            positionDiscontinuity = true;
            discontinuityReason = reason;
        }

        public void setPlayWhenReadyChangeReason(int reason) {
            hasPlayWhenReadyChangeReason = true;
            playWhenReadyChangeReason = reason;
        }
    }
}
