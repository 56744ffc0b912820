// Stand-in for com.google.android.exoplayer2.mediacodec.AsynchronousMediaCodecCallback (ExoPlayer 2;
// these members are private there), under the name DispatchRunnable's kind 18 (flush completion)
// uses: lock, shutDown (closed), pendingFlushCount (count), flushInternal (acquire) and
// setInternalException (fail).
package sync;

import java.util.ArrayDeque;

public class CountdownGate {
    public final Object lock = new Object();
    public boolean closed;
    public long count;
    public final ArrayDeque<Integer> availableInputBuffers = new ArrayDeque<>();
    public final ArrayDeque<Integer> availableOutputBuffers = new ArrayDeque<>();
    public IllegalStateException internalException;

    /** flushInternal: drops the buffers queued before the flush. */
    public void acquire() {
        availableInputBuffers.clear();
        availableOutputBuffers.clear();
    }

    /** setInternalException: kept until the codec is next polled. */
    public void fail(IllegalStateException exception) {
        synchronized (lock) {
            internalException = exception;
        }
    }
}
