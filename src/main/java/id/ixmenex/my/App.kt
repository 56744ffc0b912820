/*
 * Sets up process-wide state when the application starts and tears part of it down on termination.
 * onCreate stores the App in a static field, registers a callback for VPN networks whose callback
 * and manager are kept on SignatureChecker, and, only while a debugger is attached or awaited,
 * dispatches a random number through a Dispatcher. The companion holds shared model objects and
 * exposes the application context.
 */
package id.ixmenex.my

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.os.Debug
import app.dispatch.Dispatcher
import app.dispatch.NetworkStateCallback
import app.dispatch.SignatureChecker
import app.listeners.Listener
import app.playlist.model.AccountResponse
import app.playlist.model.Catalog
import app.playlist.model.ChannelList
import app.playlist.model.UpdateInfo
import android.app.Application

class App : Application() {

    override fun onCreate() {
        super.onCreate()
        // Assigned first, because the manager lookup below and every getAppContext call read it.
        instance = this
        SignatureChecker.networkCallback = NetworkStateCallback()
        // Watch VPN transports only
        val builder = NetworkRequest.Builder()
        builder.addTransportType(NetworkCapabilities.TRANSPORT_VPN)
        // A default builder requires NOT_VPN, which would contradict the VPN transport and match
        // no network.
        builder.removeCapability(NetworkCapabilities.NET_CAPABILITY_NOT_VPN)
        val request = builder.build()
        val manager = instance.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Kept so onTerminate can unregister the same callback object.
        SignatureChecker.connectivityManager = manager
        manager.apply {
            registerNetworkCallback(request, SignatureChecker.networkCallback)
        }
        if (Debug.isDebuggerConnected() || Debug.waitingForDebugger()) {
            Dispatcher().apply {
                listener = Listener()
                val range = 5..100
                // Picks one integer from 5 to 100 inclusive, so each debugged launch can pass a
                // different value.
                range.random().also { dispatch(it) }
            }
        }
    }

    override fun onTerminate() {
        // Exceptions from unregistering, such as an unregistered callback, are swallowed so
        // super.onTerminate still runs.
        try {
            val nw = SignatureChecker.connectivityManager
            if (nw != null)
                nw.unregisterNetworkCallback(SignatureChecker.networkCallback)
        } catch (e: Exception) {
        }
        super.onTerminate()
    }

    object ContextProvider {
        @JvmStatic
        fun getAppContext(): Context {
            return instance.applicationContext
        }
    }

    companion object {
        /**
         * Reading it before onCreate throws UninitializedPropertyAccessException.
         */
        lateinit var instance: App
        /**
         * Exposed as static fields, so Java callers can read and replace them without getters.
         */
        @JvmField
        var favorites: ChannelList = ChannelList()
        @JvmField
        var updateInfo: UpdateInfo = UpdateInfo()
        @JvmField
        var catalog: Catalog = Catalog()
        @JvmField
        var requestCache: AccountResponse = AccountResponse()

        // The Kotlin callers' name for ContextProvider.getAppContext().
        fun getAppContext(): Context = ContextProvider.getAppContext()
    }
}
