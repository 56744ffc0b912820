// Stand-in for com.google.android.exoplayer2.drm.DrmSessionEventListener (ExoPlayer 2), under the
// name DispatchRunnable's kind 14 uses. onProvisionEvent stands for one of its per-session event calls
// (onDrmKeysLoaded and the like, each taking the window index and media period id of the library's
// DrmSessionEventListener.EventDispatcher); which one is not known, so the library interface is not used.
package drm;

import com.google.android.exoplayer2.source.MediaSource;

public interface DrmEventListener {
    void onProvisionEvent(int windowIndex, MediaSource.MediaPeriodId mediaPeriodId);
}
