// Stand-in for com.google.android.exoplayer2.util.NetworkTypeObserver (ExoPlayer 2), under the name
// DispatchRunnable's kind 9 uses: the current network type (C.NETWORK_TYPE_*) and its listener.
package util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class StateObserver {
    private final Context context;

    public StateObserver(Context context) {
        this.context = context;
    }

    /** C.NETWORK_TYPE_OFFLINE 1, WIFI 2, CELLULAR_UNKNOWN 5, ETHERNET 7, OTHER 8, UNKNOWN 0. */
    public int currentState() {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return 0;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return 1;
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_WIFI:
                return 2;
            case ConnectivityManager.TYPE_MOBILE:
                return 5;
            case ConnectivityManager.TYPE_ETHERNET:
                return 7;
            default:
                return 8;
        }
    }

    /** NetworkTypeObserver.Listener. */
    public interface Listener {
        void onStateChanged(int networkType);
    }
}
