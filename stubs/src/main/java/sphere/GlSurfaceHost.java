// Stand-in for com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView (ExoPlayer 2;
// these fields are private there), under the name DispatchRunnable's kind 15 uses: the current
// texture and surface and the listeners told about a new surface.
package sphere;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlSurfaceHost {
    public SurfaceTexture texture;
    public Surface surface;
    public final List<SurfaceListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SurfaceListener listener) {
        listeners.add(listener);
    }

    /** SphericalGLSurfaceView.VideoSurfaceListener. */
    public interface SurfaceListener {
        void onSurface(Surface surface);
    }
}
