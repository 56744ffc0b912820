// Stand-in for com.google.android.exoplayer2.audio.AudioRendererEventListener.EventDispatcher (ExoPlayer 2;
// its listener field is private there), under the name DispatchRunnable's kinds 6-8 use:
// AudioRenderer.AudioListener. The listener it holds is the library's AudioRendererEventListener.
package audio;

import com.google.android.exoplayer2.audio.AudioRendererEventListener;

public final class AudioRenderer {
    private AudioRenderer() {
    }

    /** AudioRendererEventListener.EventDispatcher. */
    public static final class AudioListener {
        /**
         * Holds no Handler, unlike ExoPlayer's EventDispatcher, which posts each event through
         * one.
         */
        public final AudioRendererEventListener listener;

        public AudioListener(AudioRendererEventListener listener) {
            this.listener = listener;
        }
    }
}
