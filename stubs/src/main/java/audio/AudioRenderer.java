// Stand-in for com.google.android.exoplayer2.audio.AudioRendererEventListener (ExoPlayer 2), under
// the name DispatchRunnable's kinds 6-8 use: AudioListener is its EventDispatcher, whose listener
// field is private in the library.
package audio;

import decoder.LoadEvent;

public interface AudioRenderer {
    void onAudioDecoderReleased(String decoderName);

    void onAudioCodecError(Exception audioCodecError);

    void onAudioDisabled(LoadEvent counters);

    /** AudioRendererEventListener.EventDispatcher. */
    final class AudioListener {
        public final AudioRenderer listener;

        public AudioListener(AudioRenderer listener) {
            this.listener = listener;
        }
    }
}
