// Stand-in for com.google.android.exoplayer2.video.VideoRendererEventListener (ExoPlayer 2), under
// the name DispatchRunnable's kinds 10-12 use: RemoteListener is its EventDispatcher, whose listener
// field is private in the library.
package video;

import decoder.LoadEvent;

public interface VideoEvents {
    void onVideoDecoderReleased(String decoderName);

    void onVideoCodecError(Exception videoCodecError);

    void onVideoDisabled(LoadEvent counters);

    /** VideoRendererEventListener.EventDispatcher. */
    final class RemoteListener {
        public final VideoEvents listener;

        public RemoteListener(VideoEvents listener) {
            this.listener = listener;
        }
    }
}
