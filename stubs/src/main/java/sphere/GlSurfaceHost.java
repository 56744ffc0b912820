// Stand-in for com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView (ExoPlayer 2;
// these fields are private there), under the name DispatchRunnable's kind 15 uses: the current
// texture and surface and the listeners told about a new surface (the library's VideoSurfaceListener).
package sphere;

import android.graphics.SurfaceTexture;
import android.view.Surface;

import com.google.android.exoplayer2.video.spherical.SphericalGLSurfaceView;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class GlSurfaceHost {
    public SurfaceTexture texture;
    public Surface surface;
    public final List<SphericalGLSurfaceView.VideoSurfaceListener> listeners = new CopyOnWriteArrayList<>();

    public void addListener(SphericalGLSurfaceView.VideoSurfaceListener listener) {
        listeners.add(listener);
    }
}
