// Stand-in for com.google.android.exoplayer2.video.VideoRendererEventListener.EventDispatcher (ExoPlayer 2;
// its listener field is private there), under the name DispatchRunnable's kinds 10-12 use:
// VideoEvents.RemoteListener. The listener it holds is the library's VideoRendererEventListener.
package video;

import com.google.android.exoplayer2.video.VideoRendererEventListener;

public final class VideoEvents {
    private VideoEvents() {
    }

    /** VideoRendererEventListener.EventDispatcher. */
    public static final class RemoteListener {
        public final VideoRendererEventListener listener;

        /**
         * Takes no Handler, unlike ExoPlayer's EventDispatcher, which posts listener calls through
         * one.
         */
        public RemoteListener(VideoRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
