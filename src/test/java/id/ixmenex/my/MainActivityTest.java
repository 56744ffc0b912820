/*
 * Each test starts MainActivity through Robolectric against the local server and checks one job of
 * the home screen. The jobs are account and playlist loading, error snackbars with retry, the
 * shimmer, the buttons and menu key, back-press exit, local broadcasts, the expiry dialog driven
 * by time ticks, reopening the last watched channel and the boot receiver. Activities are built
 * through home(), so tearDown can take each one through pause, stop and destroy before the next
 * test. Server request counts show whether a reload or retry really went out.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.dispatch.DeviceIdStore;
import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.playlist.model.UpdateInfo;
import app.settings.SearchDialogFragment;
import app.ui.adapter.CategoryAdapter;
import app.settings.SettingsDialogFragment;
import app.settings.SubscriptionDialogFragment;
import stubs.server.LocalServer;

/** The home screen's jobs against the local server. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest extends WithLocalServer {

    private String deviceId;

    @Before
    public void setUp() {
        deviceId = new DeviceIdStore().getDeviceId();
    }

    @After
    public void tearDown() {
        for (ActivityController<MainActivity> controller : started) controller.pause().stop().destroy();
    }

    /**
     * Filled by home(); activities built any other way are not torn down.
     */
    private final List<ActivityController<MainActivity>> started = new ArrayList<>();

    private MainActivity home() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        started.add(controller);
        return controller.get();
    }

    /** Delivers a broadcast to the receivers the app registered or declared for it (as the system would). */
    private static void deliver(Intent intent) throws Exception {
        // Dynamic receivers come from the shadow application's registrations. Manifest receivers
        // are found through the package manager and created by class name with their no-argument
        // constructor. All of them then get onReceive on this thread.
        Application app = RuntimeEnvironment.getApplication();
        List<BroadcastReceiver> receivers = new ArrayList<>(shadowOf(app).getReceiversForIntent(intent));
        for (ResolveInfo info : app.getPackageManager().queryBroadcastReceivers(intent, 0)) {
            receivers.add((BroadcastReceiver) Class.forName(info.activityInfo.name).getDeclaredConstructor().newInstance());
        }
        for (BroadcastReceiver receiver : receivers) receiver.onReceive(app, intent);
        // A short wait lets work that the receivers posted run.
        Screens.waitFor(() -> false, 50);
    }

    private static String texts(MainActivity home) {
        return Screens.texts(home.getWindow().getDecorView());
    }

    /** A subscribed device loaded to the first playlist's channels. */
    private MainActivity loadedHome() {
        server.subscribe(deviceId);
        MainActivity home = home();
        assertTrue(Screens.waitFor(() -> texts(home).contains("Stub TV 1"), 8000));
        return home;
    }

    private static void clickRetry(MainActivity home) {
        // Finds the retry view by its visible text; null means no snackbar with that action is on
        // screen.
        View retry = Screens.withText(home.getWindow().getDecorView(), home.getString(R.string.action_retry));
        assertNotNull("the snackbar offers its retry action", retry);
        retry.performClick();
    }

    @Test
    public void subscribedDeviceGetsPlaylistsCategoriesAndChannels() {
        MainActivity home = loadedHome();
        // The stub account lists two playlists, and the first, utama, starts selected.
        assertEquals(2, home.binding.playlistSpinner.getAdapter().getCount());
        assertEquals("utama", ((app.playlist.model.PlaylistEntry) home.binding.playlistSpinner.getSelectedItem()).getId());
        assertTrue(texts(home).contains("Premium"));
        // the account notice: the server's message in a dialog left only by its button
        AlertDialog notice = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(Screens.texts(notice.getWindow().getDecorView()).contains("Langganan Premium aktif"));
        // Not cancelable: back or a touch outside cannot dismiss it.
        assertFalse(shadowOf(notice).isCancelable());
        CategoryAdapter categories = home.binding.getCategoryViewModel();
        assertEquals(categories, home.binding.categoryList.getAdapter());
        assertEquals("Nasional", categories.categories.get(0).getName());
        assertEquals("Berita", categories.categories.get(1).getName());
        // Exactly one request for the first playlist, so loading did not repeat.
        assertEquals(1, count("/playlist/utama"));

        // picking the second entry stores SELECTED and loads that playlist
        home.binding.playlistSpinner.setSelection(1);
        // (Robolectric's setSelection reports the selection at once and again after layout)
        assertTrue(Screens.waitFor(() -> {
            // Advancing 20 ms per poll lets the second selection report and the load run.
            Screens.advance(20);
            return texts(home).contains("Stub Sport");
        }, 8000));
        assertTrue(count("/playlist/olahraga") >= 1);
        // The spinner position is what gets stored as SELECTED.
        assertEquals(1, new DeviceIdStore().preferences.getInt("SELECTED", 0));
    }

    @Test
    public void serverDownShowsSnackbarWhoseActionRetries() throws Exception {
        // With the server stopped, the first account request fails.
        server.stop();
        MainActivity home = home();
        // The expected message is read from the app's resources by its numeric id.
        String down = home.getString(2131886357);
        assertTrue(Screens.waitFor(() -> texts(home).contains(down), 8000));

        // A new server is started and the device subscribed before Retry is clicked, so the retry
        // can succeed.
        server = LocalServer.start();
        server.subscribe(deviceId);
        clickRetry(home);
        assertTrue(Screens.waitFor(() -> texts(home).contains("Stub TV 1"), 8000));
    }

    @Test
    public void accountErrorsShowTheReason() {
        // HTTP error: status on screen, the action asks again
        server.failPath("/account", 500);
        MainActivity home = home();
        assertTrue(Screens.waitFor(() -> texts(home).contains("Server error 500"), 8000));
        clickRetry(home);
        // Two requests: the first load and the retry.
        assertTrue(Screens.waitFor(() -> count("/account") == 2, 8000));

        // unreadable body: the generic account error
        server.failPath("/account", 0);
        // The device is not subscribed here, so its account answer comes from this body, which is
        // not JSON.
        server.putData("account/unsubscribed.json", "not json");
        MainActivity second = home();
        assertTrue(Screens.waitFor(() -> texts(second).contains(second.getString(R.string.account_error)), 8000));
    }

    @Test
    public void playlistErrorsShowTheReasonAndRetry() {
        // an entry whose id the server does not know
        server.putData("account/subscribed.json",
                "{\"is_error\":false,\"message\":\"OK\",\"account\":{\"type\":\"{{type}}\",\"expired_epoch\":0},"
                        + "\"playlist\":[{\"id\":\"hilang\",\"name\":\"Hilang\"}]}");
        server.subscribe(deviceId);
        MainActivity home = home();
        assertTrue(Screens.waitFor(() -> texts(home).contains("Server error 404"), 8000));
        clickRetry(home);
        // The first load plus the retry.
        assertTrue(Screens.waitFor(() -> count("/playlist/hilang") == 2, 8000));

        // a playlist without categories
        server.removeData("account/subscribed.json");
        server.putData("playlist/utama.json", "{\"categories\":[]}");
        MainActivity second = home();
        assertTrue(Screens.waitFor(() -> texts(second).contains(second.getString(R.string.playlist_empty)), 8000));
    }

    @Test
    public void loadingShowsTheShimmerUntilThePlaylistIsIn() {
        MainActivity home = loadedHome();
        assertEquals(View.GONE, home.binding.shimmerLayout.getVisibility());
        // menu button: load the selected playlist again
        home.binding.reloadButton.performClick();
        // Checked right after the click, before the looper runs: the shimmer shows and runs, and
        // the header is invisible but keeps its space.
        assertEquals(View.VISIBLE, home.binding.shimmerLayout.getVisibility());
        assertTrue(home.binding.shimmerLayout.isShimmerStarted());
        assertEquals(View.INVISIBLE, home.binding.headerLayout.getVisibility());
        assertTrue(Screens.waitFor(() -> home.binding.shimmerLayout.getVisibility() == View.GONE, 8000));
        assertFalse(home.binding.shimmerLayout.isShimmerStarted());
        assertEquals(View.VISIBLE, home.binding.headerLayout.getVisibility());
        // The reload made a second request for utama.
        assertEquals(2, count("/playlist/utama"));
    }

    private static boolean shows(MainActivity home, Class<? extends Fragment> type) {
        // Commits queued transactions first, so a fragment added by the click is counted.
        home.getSupportFragmentManager().executePendingTransactions();
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return true;
        return false;
    }

    @Test
    public void buttonsOpenTheirDialogsAndScreens() {
        MainActivity home = loadedHome();
        // No update is offered by default, so the button stays hidden.
        assertEquals(View.GONE, home.binding.updateButton.getVisibility());
        home.binding.searchButton.performClick();
        assertTrue(shows(home, SearchDialogFragment.class));
        home.binding.subscriptionButton.performClick();
        assertTrue(shows(home, SubscriptionDialogFragment.class));
        home.binding.settingsButton.performClick();
        assertTrue(shows(home, SettingsDialogFragment.class));

        MainActivity other = home();
        // The menu key opens settings just as the settings button does.
        other.onKeyUp(KeyEvent.KEYCODE_MENU, new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_MENU));
        assertTrue(shows(other, SettingsDialogFragment.class));
        // long click on the menu button: the account check again
        long before = count("/account");
        other.binding.reloadButton.performLongClick();
        assertTrue(Screens.waitFor(() -> count("/account") > before, 8000));

        // an offered update shows the update button, which is clicked at once
        App.updateInfo = new Gson().fromJson("{\"versionCode\":300}", UpdateInfo.class);
        MainActivity offered = home();
        assertEquals(View.VISIBLE, offered.binding.updateButton.getVisibility());
        assertEquals(UpdaterActivity.class.getName(), shadowOf(offered).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void backPressNeedsASecondPressWithinTwoSeconds() {
        MainActivity home = home();
        // The first press only warns with a toast.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse(home.isFinishing());
        assertEquals(home.getString(R.string.backPressToExit), ShadowToast.getTextOfLatestToast());
        // 2100 ms is past the two-second window, so the next press counts as a first press again.
        Screens.advance(2100);
        home.getOnBackPressedDispatcher().onBackPressed();
        assertFalse("the first press is forgotten after 2 s", home.isFinishing());
        // A press inside the window finishes the activity.
        home.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(home.isFinishing());
    }

    @Test
    public void mainCallbackBroadcasts() {
        MainActivity home = loadedHome();
        LocalBroadcastManager broadcasts = LocalBroadcastManager.getInstance(home);
        // Replaces the static favourites with one channel before asking the activity to refresh.
        App.favorites.setChannels(new java.util.ArrayList<>(java.util.List.of(new Gson().fromJson(
                "{\"name\":\"Stub TV 2\",\"stream_url\":\"http://127.0.0.1:18080/media/live.m3u8\"}", Channel.class))));
        // The command travels under the MAIN_CALLBACK extra; REFRESH_FAVORITE puts the
        // all-channels group first.
        broadcasts.sendBroadcast(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "REFRESH_FAVORITE"));
        Screens.waitFor(() -> false, 100);
        Category first = home.binding.getCategoryViewModel().categories.get(0);
        assertEquals(home.getString(R.string.category_all), first.getName());
        assertEquals("Stub TV 2", first.getChannels().get(0).getName());

        // REMOVE_FAVORITE drops the group, so Nasional is first again.
        broadcasts.sendBroadcast(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "REMOVE_FAVORITE"));
        Screens.waitFor(() -> false, 100);
        assertEquals("Nasional", home.binding.getCategoryViewModel().categories.get(0).getName());

        // UPDATE_PLAYLIST reloads the selected playlist, which makes a second request for utama.
        broadcasts.sendBroadcast(new Intent("MAIN_CALLBACK").putExtra("MAIN_CALLBACK", "UPDATE_PLAYLIST"));
        assertTrue(Screens.waitFor(() -> count("/playlist/utama") == 2, 8000));
    }

    @Test
    public void expiryShowsAFixedDialogOnceAndItsDismissChecksAgain() throws Exception {
        // Expiry is five seconds ahead, so the first tick comes before it and the second after.
        long expiry = System.currentTimeMillis() + 5000;
        server.subscribe(deviceId, "Premium", expiry);
        MainActivity home = home();
        assertTrue(Screens.waitFor(() -> texts(home).contains("Stub TV 1"), 8000));
        android.app.Dialog notice = ShadowDialog.getLatestDialog();
        deliver(new Intent(Intent.ACTION_TIME_TICK));
        // The latest dialog is still the account notice, so no expiry dialog appeared.
        assertEquals("not before expiredAt", notice, ShadowDialog.getLatestDialog());

        // Waits in real time, up to 8000 ms, until the expiry has passed.
        Screens.waitFor(() -> System.currentTimeMillis() > expiry + 10, 8000);
        deliver(new Intent(Intent.ACTION_TIME_TICK));
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertNotNull(dialog);
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
        // The dialog must contain this app string, looked up by its numeric id.
        assertTrue(Screens.texts(dialog.getWindow().getDecorView()).contains(home.getString(0x7f120152)));

        // Another tick after expiry must not stack a second dialog.
        deliver(new Intent(Intent.ACTION_TIME_TICK));
        assertEquals("a single dialog", dialog, ShadowDialog.getLatestDialog());
        long before = count("/account");
        // The negative button closes the dialog and triggers a new account request.
        dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
        assertTrue(Screens.waitFor(() -> count("/account") > before, 8000));
    }

    @Test
    public void openLastWatchedStartsThePlayer() {
        // LAST_WATCHED holds a Size as JSON: category 1, channel 0.
        new DeviceIdStore().editor.putBoolean("OPEN_LAST_WATCHED", true)
                .putString("LAST_WATCHED", "{\"width\":1,\"height\":0}").apply();
        PlayerActivity.isStarting = true;
        MainActivity home = loadedHome();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(PlayerActivity.class.getName(), next.getComponent().getClassName());
        assertNotNull(next.getParcelableExtra("PLAYER_PARCELABLE"));
    }

    @Test
    public void bootStartsHomeOnlyWhenLaunchAtBootIsOn() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // With LAUNCH_AT_BOOT unset, boot starts nothing.
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertNull(shadowOf(app).getNextStartedActivity());

        new DeviceIdStore().editor.putBoolean("LAUNCH_AT_BOOT", true).apply();
        deliver(new Intent(Intent.ACTION_BOOT_COMPLETED));
        Intent next = shadowOf(app).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }
}
