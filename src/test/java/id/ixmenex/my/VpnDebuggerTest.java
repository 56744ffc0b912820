/*
 * Checks two reactions set up by App.onCreate. A network callback, while a VPN network is up,
 * stops the splash before its update check and makes channel clicks do nothing. A debugger check
 * ends the process. The VPN is faked by handing a network with VPN transport to the single
 * registered callback. The debugger case replaces Debug.isDebuggerConnected with a shadow through
 * the test's config, which is already in force when the application is created for that test.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.os.Debug;
import android.os.Process;

import com.google.gson.Gson;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowNetwork;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowProcess;

import app.playlist.model.Catalog;
import app.playlist.model.Channel;
import app.ui.adapter.ChannelAdapter;

/** The VPN watch registered by App.onCreate, and the debugger check there. */
@RunWith(RobolectricTestRunner.class)
public class VpnDebuggerTest extends WithLocalServer {

    /** The host with a debugger attached. */
    @Implements(Debug.class)
    public static class ShadowAttachedDebugger {
        @Implementation
        protected static boolean isDebuggerConnected() {
            return true;
        }
    }

    /** Brings a VPN network up or down through the host's connectivity shadow. */
    private static void vpn(boolean up) {
        // Tags a network as VPN in the shadow connectivity manager, then calls every registered
        // callback with that network.
        ConnectivityManager manager = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        Network network = ShadowNetwork.newInstance(7);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_VPN);
        shadowOf(manager).setNetworkCapabilities(network, capabilities);
        Set<ConnectivityManager.NetworkCallback> callbacks = shadowOf(manager).getNetworkCallbacks();
        // Exactly one callback must be registered, the one App.onCreate added.
        assertEquals("App.onCreate watches VPN networks", 1, callbacks.size());
        for (ConnectivityManager.NetworkCallback callback : callbacks) {
            // up calls onAvailable and down calls onLost, both on the test thread.
            if (up) callback.onAvailable(network); else callback.onLost(network);
        }
        // Runs the main looper for about 100 ms so work posted by the callback takes effect.
        Screens.waitFor(() -> false, 100);
    }

    @Test
    public void vpnStopsTheSplashAndChannelClicksUntilItIsLost() throws Exception {
        // Without the shadow, App.onCreate must not have killed the process.
        assertFalse("no debugger, no reaction", ShadowProcess.wasKilled(Process.myPid()));
        Catalog catalog = new Gson().fromJson(new String(Files.readAllBytes(Paths.get("stubs/data/playlist/utama.json")), "UTF-8"), Catalog.class);
        // Loads the stub playlist into App.catalog and picks its first channel for the clicks
        // below.
        App.catalog = catalog;
        Channel channel = catalog.getCategories().get(0).getChannels().get(0);

        vpn(true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Gives the splash 1.5 s of real time and 2.1 s of looper time, enough for its update
        // request and its move on, neither of which may happen.
        Screens.waitFor(() -> false, 1500);
        Screens.advance(2100);
        assertFalse(server.requests().toString().contains("/update.json"));
        assertNull(shadowOf(splash).getNextStartedActivity());
        ChannelAdapter adapter = new ChannelAdapter(0, catalog.getCategories().get(0).getChannels(), false);
        // The adapter's context is the splash, so any start that onChannelPlay makes is recorded
        // on the splash's shadow.
        adapter.context = splash;
        adapter.onChannelPlay(channel, 0, 0);
        assertNull("the channel click does nothing", shadowOf(splash).getNextStartedActivity());

        vpn(false);
        // Once the VPN is lost, the same click starts the player.
        adapter.onChannelPlay(channel, 0, 0);
        assertEquals(PlayerActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        // A new splash is built to show that the update request and the move to MainActivity
        // happen again without a VPN.
        SplashActivity next = Robolectric.buildActivity(SplashActivity.class).setup().get();
        assertTrue(Screens.waitFor(() -> server.requests().toString().contains("/update.json"), 5000));
        Screens.advance(2100);
        assertEquals(MainActivity.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    @Config(shadows = ShadowAttachedDebugger.class)
    public void attachedDebuggerEndsTheProcess() {
        // With the debugger shadow in place at startup, ShadowProcess must have recorded the kill
        // of this process.
        assertTrue("App.onCreate's debugger branch ran Listener's reaction", ShadowProcess.wasKilled(Process.myPid()));
    }
}
