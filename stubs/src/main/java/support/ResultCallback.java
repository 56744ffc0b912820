// Stand-in for the unidentified Kotlin callback whose error(String) DispatchRunnable's kind 1 calls
// with the message of an IOException from an HTTP failure.
package support;

public interface ResultCallback {
    void error(String message);
}
