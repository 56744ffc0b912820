// Stand-in for com.google.android.exoplayer2.drm.DefaultDrmSessionManager (ExoPlayer 2; these
// fields are private there), under the name DispatchRunnable's kind 13 (pre-acquire) uses. Formats
// and event dispatchers are the library's.
package drm;

import android.os.Looper;

import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.drm.DrmSessionEventListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

public class SessionManager {
    /** prepareCallsCount: sessions are only acquired between prepare() and release(). */
    public int prepareCount;
    public Looper playbackLooper;
    public final Set<PreparedSession> preacquiredSessions = new CopyOnWriteArraySet<>();
    public final List<Session> sessions = new ArrayList<>();

    public void prepare(Looper playbackLooper) {
        this.playbackLooper = playbackLooper;
        prepareCount++;
    }

    public void release() {
        // The library decrements without this floor and releases its sessions at zero, while here
        // the count stops at 0 and sessions stay.
        if (prepareCount > 0) {
            prepareCount--;
        }
    }

    /** Returns the open session for the format's DRM data, opening one if there is none. */
    public Session acquireSession(Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher, Format format,
            boolean shouldReleasePreacquiredSessionsBeforeRetrying) {
        // Sessions here match by the identity of drmInitData, null included, while the library
        // compares scheme data and treats formats without DRM data apart.
        for (Session session : sessions) {
            if (session.format.drmInitData == format.drmInitData) {
                session.referenceCount++;
                return session;
            }
        }
        Session session = new Session(format, looper, eventDispatcher);
        sessions.add(session);
        return session;
    }

    /** A DRM session opened for one format. */
    public static final class Session {
        public final Format format;
        public final Looper looper;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public int referenceCount = 1;

        public Session(Format format, Looper looper, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.format = format;
            this.looper = looper;
            this.eventDispatcher = eventDispatcher;
        }
    }

    /** DefaultDrmSessionManager.PreacquiredSessionReference. */
    public static final class PreparedSession {
        public final SessionManager this$0;
        public final DrmSessionEventListener.EventDispatcher eventDispatcher;
        public Session session;
        public boolean released;

        public PreparedSession(SessionManager manager, DrmSessionEventListener.EventDispatcher eventDispatcher) {
            this.this$0 = manager;
            this.eventDispatcher = eventDispatcher;
        }
    }
}
