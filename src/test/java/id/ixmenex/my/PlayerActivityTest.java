/*
 * Drives the player screen end to end against the local server. Each test either opens the player
 * from a loaded home screen or builds it directly with a Size extra whose width is the category
 * index and whose height is the channel index. setUp gives every test a subscribed device id
 * before any screen starts. player() loads the home screen first, so App.catalog is set when the
 * player is built. Clicks, popup menu picks and synthetic double taps stand in for the user. The
 * server's request counts and the stored LAST_WATCHED, SPEED_MODE and RESIZE_MODE preferences show
 * what the player did.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.appcompat.app.AlertDialog;

import com.google.android.exoplayer2.C;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import app.dispatch.DeviceIdStore;
import app.playlist.model.Size;

/** The player's jobs against the local server. */
@RunWith(RobolectricTestRunner.class)
public class PlayerActivityTest extends WithLocalServer {

    /**
     * Reads and writes the preferences the tests check: LAST_WATCHED, SPEED_MODE, RESIZE_MODE and
     * OPEN_LAST_WATCHED.
     */
    private DeviceIdStore store;

    @Before
    public void setUp() {
        store = new DeviceIdStore();
        // The server is told this device id before the home screen loads, which loadedHome relies
        // on to list the channels.
        server.subscribe(store.getDeviceId());
        PlayerActivity.isStarting = true;
    }

    /** The home screen of a subscribed device, loaded to the first playlist's channels (App.catalog set). */
    private MainActivity loadedHome() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs the main looper for up to 8 s until "Stub TV 1" appears, which shows the first
        // playlist's channels have loaded.
        assertTrue(Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("Stub TV 1"), 8000));
        return home;
    }

    private PlayerActivity player(int category, int channel) {
        loadedHome();
        // The category goes into Size.width and the channel into Size.height, the same layout that
        // LAST_WATCHED is stored in.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PlayerActivity.class)
                .putExtra("PLAYER_PARCELABLE", new Size(category, channel));
        return Robolectric.buildActivity(PlayerActivity.class, intent).setup().get();
    }

    /** Clicks the view showing text, or the nearest parent that handles clicks. */
    private static void click(View root, String text) {
        // The text view or one of its ancestors must have a click listener; the walk below climbs
        // until it finds one.
        View view = Screens.withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
    }

    /** Clicks the item of the open popup menu that shows text (popups are windows of their own). */
    @SuppressWarnings("unchecked")
    private static void menuItem(String text) throws Exception {
        // The condition is always false, so this only runs the main looper for about 100 ms and
        // lets the popup opened by the previous click attach.
        Screens.waitFor(() -> false, 100);
        // Popup menus live in windows of their own, outside the activity's decor view, so every
        // window root is read by reflection from WindowManagerGlobal's mViews.
        Class<?> global = Class.forName("android.view.WindowManagerGlobal");
        Object instance = global.getMethod("getInstance").invoke(null);
        java.lang.reflect.Field views = global.getDeclaredField("mViews");
        views.setAccessible(true);
        List<View> roots = (List<View>) views.get(instance);
        // Scans from the last root, the most recently added window, so the newest popup wins when
        // an older window shows the same text.
        for (int r = roots.size() - 1; r >= 0; r--) {
            View item = Screens.withText(roots.get(r), text);
            if (item == null) continue;
            while (!(item.getParent() instanceof ListView)) item = (View) item.getParent();
            // The row is clicked through ListView.performItemClick, which needs the row's adapter
            // position and id; that is why the walk above climbs to the direct child of the list.
            ListView list = (ListView) item.getParent();
            int position = list.getPositionForView(item);
            list.performItemClick(item, position, list.getItemIdAtPosition(position));
            return;
        }
        // Reached only when no window root shows the text.
        throw new AssertionError("no menu item " + text);
    }

    private String lastWatched() {
        // The Size of the last channel as JSON, or null when nothing has been stored.
        return store.preferences.getString("LAST_WATCHED", null);
    }

    @Test
    public void clickingAHomeChannelPlaysItsStreamWithTheChannelsHeaders() {
        MainActivity home = loadedHome();
        click(home.getWindow().getDecorView(), "Stub TV 2");
        // startNext takes the home screen's recorded start and builds the player from that intent.
        PlayerActivity player = Screens.startNext(home, PlayerActivity.class);
        assertNotNull("the channel opens the player", player);
        // The click on Stub TV 2 yields channel index 1 in category 0, which LAST_WATCHED stores
        // as width 0, height 1.
        assertEquals(1, player.channelIndex);
        // Exactly one request matching both the live stream path and StubPlayer/1.0 must reach the
        // server within 8 s.
        assertTrue(Screens.waitFor(() -> count("/media/live.m3u8 StubPlayer/1.0") == 1, 8000));
        assertEquals("Stub TV 2", player.bindingRoot.channelName.getText().toString());
        assertEquals("{\"width\":0,\"height\":1}", lastWatched());
    }

    @Test
    public void theChannelStripSwitchesChannel() {
        PlayerActivity player = player(1, 1);
        // The strip click reaches the same player instance, which must move to channel 0 within 3
        // s; LAST_WATCHED then becomes width 1, height 0.
        click(player.controls.getRoot(), "Stub News");
        assertTrue("CHANNEL_CHANGE reaches the player", Screens.waitFor(() -> player.channelIndex == 0, 3000));
        assertEquals("Stub News", player.bindingRoot.channelName.getText().toString());
        assertEquals("{\"width\":1,\"height\":0}", lastWatched());
        assertTrue(Screens.waitFor(() -> count("/media/live.m3u8 StubPlayer/1.0") > 0, 8000));
    }

    @Test
    public void speedAndResizeMenusApplyAndStoreTheirChoice() throws Exception {
        PlayerActivity player = player(0, 0);
        // Each setting takes two menu steps: the settings button opens the top menu, and its item
        // opens a submenu with the choices.
        player.controls.settingsButton.performClick();
        menuItem(player.getString(R.string.menu_speed));
        menuItem("1.50x");
        // The speed is checked both on the player instance and in SPEED_MODE; the getter's default
        // of 1 would fail the check if nothing was stored.
        assertEquals(1.5f, player.mediaPlayer.getPlaybackParameters().speed, 0f);
        assertEquals(1.5f, store.preferences.getFloat("SPEED_MODE", 1f), 0f);

        player.controls.settingsButton.performClick();
        menuItem(player.getString(R.string.menu_resize));
        menuItem(player.getString(R.string.resize_zoom));
        // Zoom must set 4, the player view's zoom resize mode, and store the same number in
        // RESIZE_MODE.
        assertEquals(4, player.bindingRoot.playerView.getResizeMode());
        assertEquals(4, store.preferences.getInt("RESIZE_MODE", 0));
    }

    @Test
    public void doubleTapsSeekTenSecondsATapWithinTheStream() {
        PlayerActivity player = player(0, 0);
        // The stub stream reports a 6000 ms duration, and waiting for it gives the seeks a known
        // end to stop at.
        assertTrue(Screens.waitFor(() -> player.mediaPlayer.getDuration() == 6000, 8000));
        View view = player.bindingRoot.playerView;
        // A 1000 × 500 layout puts x = 900 in the right part (forward) and x = 100 in the left
        // part (rewind).
        view.layout(0, 0, 1000, 500);
        doubleTap(view, 900);
        // The label shows at once but the seek itself is delayed, so Screens.advance(2100) lets
        // that work run before the position is read.
        assertEquals("+ 00:10", player.bindingRoot.forwardText.getText().toString());
        Screens.advance(2100);
        // 0 + 10 s is past the 6 s stream: the seek stops at its end
        assertEquals(6000, player.mediaPlayer.getCurrentPosition(), 1);

        // Two double taps on the left add up before the delayed seek: the label reads 20 s, and
        // 6000 − 20000 stops at 0.
        doubleTap(view, 100);
        doubleTap(view, 100);
        assertEquals("- 00:20", player.bindingRoot.rewindText.getText().toString());
        Screens.advance(2100);
        assertEquals(0, player.mediaPlayer.getCurrentPosition());
    }

    @Test
    public void doubleTapsOnAStreamOfUnknownDurationSeekFromThePosition() {
        PlayerActivity player = player(1, 1);
        // With C.TIME_UNSET as the duration there is no end to stop a seek at.
        assertEquals("the offline stream never tells its duration", C.TIME_UNSET, player.mediaPlayer.getDuration());
        View view = player.bindingRoot.playerView;
        view.layout(0, 0, 1000, 500);
        doubleTap(view, 900);
        Screens.advance(2100);
        // The forward seek counts from position 0, giving 0 + 10000 = 10000 ms with nothing to cap
        // it.
        assertEquals(10000, player.mediaPlayer.getCurrentPosition());
    }

    private static void doubleTap(View view, float x) {
        // DOWN, UP, DOWN, UP all share down time t and are 40 ms apart (t, t+40, t+80, t+120), at
        // y = 250, the vertical middle of the 500-high layout.
        long t = SystemClock.uptimeMillis();
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP, MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP};
        for (int i = 0; i < actions.length; i++) {
            MotionEvent event = MotionEvent.obtain(t, t + i * 40, actions[i], x, 250, 0);
            view.dispatchTouchEvent(event);
            // MotionEvent.obtain takes events from a pool, so each one is recycled after dispatch.
            event.recycle();
        }
    }

    /** Runs the clock on (the player waits between its load retries) until an error dialog shows. */
    private static AlertDialog errorDialog(PlayerActivity player, AlertDialog previous) {
        // Each check moves the main looper's clock on by 500 ms so the waits between retries pass;
        // the 15 s wall-clock limit bounds the loop.
        assertTrue("the error dialog shows", Screens.waitFor(() -> {
            Screens.advance(500);
            // Excluding previous makes a second call wait for a new dialog rather than the one
            // shown before the retry.
            return player.errorDialog != null && player.errorDialog != previous && player.errorDialog.isShowing();
        }, 15000));
        return player.errorDialog;
    }

    @Test
    public void aFailingStreamOffersRetryAndExit() {
        PlayerActivity player = player(1, 1);
        AlertDialog dialog = errorDialog(player, null);
        // The tries made so far with StubPlayer/1.0; at least one must precede the dialog.
        long tries = count("/media/offline.m3u8 StubPlayer/1.0");
        assertTrue(tries > 0);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The retry button must lead to more requests for the offline stream than were counted
        // before it.
        assertTrue("retry loads the stream again", Screens.waitFor(() -> count("/media/offline.m3u8") > tries, 8000));
        // The retried stream fails again and brings a new dialog, whose negative button exits.
        errorDialog(player, dialog).getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue("exit closes the player", Screens.waitFor(player::isFinishing, 2000));
    }

    @Test
    public void homeWithOpenLastWatchedOpensTheLastChannel() {
        // The option and a last channel (category 1, channel 0) are stored before the home screen
        // loads and reads them.
        store.editor.putBoolean("OPEN_LAST_WATCHED", true).putString("LAST_WATCHED", "{\"width\":1,\"height\":0}").apply();
        MainActivity home = loadedHome();
        // The home screen asks to start the player by itself; the intent is only inspected, never
        // launched.
        Intent next = shadowOf(home).getNextStartedActivity();
        assertNotNull("the last channel opens", next);
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        Size size = next.getParcelableExtra("PLAYER_PARCELABLE");
        assertEquals(1, size.width);
        assertEquals(0, size.height);
    }
}
