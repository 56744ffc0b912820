// Stand-in for com.google.android.exoplayer2.drm.DrmSessionEventListener (ExoPlayer 2), under the
// name DispatchRunnable's kind 14 uses. onProvisionEvent stands for its per-session event calls
// (onDrmKeysLoaded and the like), which take the window index and media period id.
package drm;

import source.SourceSpec;

public interface DrmEventListener {
    void onProvisionEvent(int windowIndex, SourceSpec.Event mediaPeriodId);

    /** DrmSessionEventListener.EventDispatcher. */
    final class EventDispatcher {
        public final int requestId;
        public final SourceSpec.Event eventTime;

        public EventDispatcher(int windowIndex, SourceSpec.Event mediaPeriodId) {
            this.requestId = windowIndex;
            this.eventTime = mediaPeriodId;
        }
    }
}
