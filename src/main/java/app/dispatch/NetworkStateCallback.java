/*
 * Feeds system connectivity events into SignatureChecker.networkState: TRUE when a network becomes
 * available, FALSE when one is lost. postValue is used because it may be called from a non-main
 * thread.
 */
package app.dispatch;

import android.net.ConnectivityManager;
import android.net.Network;

public final class NetworkStateCallback extends ConnectivityManager.NetworkCallback {
    @Override
    public final void onAvailable(Network network) {
        SignatureChecker.networkState.postValue(Boolean.TRUE);
    }

    @Override
    public final void onLost(Network network) {
        SignatureChecker.networkState.postValue(Boolean.FALSE);
    }
}
