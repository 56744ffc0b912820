/*
 * Each test builds MainActivity against the local server, opens one dialog fragment by clicking
 * its home-screen button, and checks what the dialog shows or changes. The device id read in setUp
 * is the one the server is told to subscribe and the one the subscription dialog must display.
 * Helpers find the opened fragment by type among the activity's fragments, and a switch by its
 * label text, so the tests do not rely on view ids inside the settings page. Waits poll with
 * timeouts because the server answers off the main thread.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.DeviceIdStore;
import app.playlist.model.Size;
import app.settings.AboutFragment;
import app.settings.SearchDialogFragment;
import app.settings.SettingsDialogFragment;
import app.settings.SubscriptionDialogFragment;
import app.ui.adapter.SearchResultAdapter;

/** The settings, about, subscription and search dialogs against the local server. */
@RunWith(RobolectricTestRunner.class)
public class DialogsTest extends WithLocalServer {

    private String deviceId;

    @Before
    public void setUp() {
        deviceId = new DeviceIdStore().getDeviceId();
    }

    private static String texts(MainActivity home) {
        return Screens.texts(home.getWindow().getDecorView());
    }

    /** A subscribed device whose home screen shows the first playlist, which lists channel `first`. */
    private MainActivity loadedHome(String first) {
        // Subscribes this device on plan Gold with an expiry in epoch milliseconds; the
        // subscription test expects that expiry's day in the dialog.
        server.subscribe(deviceId, "Gold", 1893499200000L);
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Fails the test unless the channel name is on screen within 8000 ms.
        assertTrue(Screens.waitFor(() -> texts(home).contains(first), 8000));
        return home;
    }

    /** The dialog fragment of this type that a click opened. */
    private static <T extends DialogFragment> T opened(MainActivity home, View button, Class<T> type) {
        // The click only queues a fragment transaction; executePendingTransactions commits it, and
        // the 100 ms wait lets the dialog's first work run before the fragments are searched.
        button.performClick();
        home.getSupportFragmentManager().executePendingTransactions();
        Screens.waitFor(() -> false, 100);
        // The first match wins, so a dialog of the same type still attached would be returned
        // instead of a new one; the tests dismiss before reopening.
        for (Fragment f : home.getSupportFragmentManager().getFragments()) if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    private static String texts(DialogFragment dialog) {
        return Screens.texts(dialog.getDialog().getWindow().getDecorView());
    }

    /**
     * Depth-first search of the view tree for the first SwitchCompat whose text equals the label;
     * it returns null when no switch carries it.
     */
    private static SwitchCompat switchFor(View view, String label) {
        if (view instanceof SwitchCompat && label.contentEquals(((SwitchCompat) view).getText())) return (SwitchCompat) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                SwitchCompat found = switchFor(((ViewGroup) view).getChildAt(i), label);
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void settingsTabSavesSortSwitchReloadsHomeSortedRestoresAndLinksNavigationSwitches() {
        // Template for one channel JSON object; %s is the name, and the stream points at the local
        // server.
        String channel = "{ \"name\": \"%s\", \"stream_url\": \"http://127.0.0.1:18080/media/live.m3u8\" }";
        // Two channels in reverse alphabetical order, so sorting visibly swaps them.
        server.putData("playlist/utama.json", "{ \"categories\": [ { \"name\": \"Nasional\", \"channels\": [ "
                + String.format(channel, "Zulu TV") + ", " + String.format(channel, "Alfa TV") + " ] } ] }");
        MainActivity home = loadedHome("Zulu TV");
        // indexOf on the joined screen text compares positions: Zulu before Alfa means no sort is
        // applied yet.
        assertTrue("unsorted before", texts(home).indexOf("Zulu TV") < texts(home).indexOf("Alfa TV"));

        SettingsDialogFragment settings = opened(home, home.binding.settingsButton, SettingsDialogFragment.class);
        View page = settings.pages[0].requireView();
        SwitchCompat navigation = switchFor(page, home.getString(R.string.setting_disable_nav));
        SwitchCompat reverse = switchFor(page, home.getString(R.string.setting_reverse_nav));
        // Turning disable-navigation on must disable reverse-navigation, and turning it off must
        // re-enable it. Clicking twice leaves DISABLE_NAVIGATION false for the save below.
        navigation.performClick();
        assertFalse("disable navigation disables reverse", reverse.isEnabled());
        navigation.performClick();
        assertTrue(reverse.isEnabled());

        switchFor(page, home.getString(R.string.setting_sort_channel)).performClick();
        // Counts playlist requests before Save, so the wait below can tell a fresh load from the
        // first one.
        long loads = count("/playlist/");
        settings.requireView().findViewById(R.id.saveButton).performClick();
        // The same SharedPreferences the app writes, reached through DeviceIdStore.
        SharedPreferences prefs = new DeviceIdStore().preferences;
        assertTrue(prefs.getBoolean("SORT_CHANNEL", false));
        assertFalse(prefs.getBoolean("DISABLE_NAVIGATION", true));
        // Passes only after a new playlist request and a screen where Alfa TV is listed before
        // Zulu TV.
        assertTrue("home reloads sorted", Screens.waitFor(() -> count("/playlist/") > loads
                && texts(home).contains("Zulu TV") && texts(home).indexOf("Alfa TV") < texts(home).indexOf("Zulu TV"), 8000));

        // Restore: the stored sort switch shows on, Restore turns every switch off, Save stores it.
        settings = opened(home, home.binding.settingsButton, SettingsDialogFragment.class);
        page = settings.pages[0].requireView();
        SwitchCompat sort = switchFor(page, home.getString(R.string.setting_sort_channel));
        assertTrue(sort.isChecked());
        // Disable-navigation is switched on before Restore, so the next asserts show Restore also
        // undid it and re-enabled reverse-navigation.
        switchFor(page, home.getString(R.string.setting_disable_nav)).performClick();
        long reloads = count("/playlist/");
        settings.requireView().findViewById(R.id.restoreButton).performClick();
        assertFalse(sort.isChecked());
        assertTrue(switchFor(page, home.getString(R.string.setting_reverse_nav)).isEnabled());
        settings.requireView().findViewById(R.id.saveButton).performClick();
        assertFalse(prefs.getBoolean("SORT_CHANNEL", true));
        assertFalse(prefs.getBoolean("DISABLE_NAVIGATION", true));
        // Restore turned the stored sort switch off, which is a change too, so the home list must
        // load again.
        assertTrue("restoring a sort switch reloads too", Screens.waitFor(() -> count("/playlist/") > reloads, 8000));
    }

    @Test
    public void aboutTabShowsTheServersPageFilledInAndTheFallbackOnAServerError() {
        // No subscription is set up; the About tab fetches its page all the same.
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        SettingsDialogFragment settings = opened(home, home.binding.settingsButton, SettingsDialogFragment.class);
        // pages[1] is the About tab; its content view is held before the text arrives and polled.
        TextView about = ((AboutFragment) settings.pages[1]).binding.content;
        assertTrue(Screens.waitFor(() -> about.getText().toString().contains("Aplikasi TV"), 8000));
        String text = about.getText().toString();
        // The page must start with MyTV and carry the version line with its placeholders filled,
        // which is why no % may remain.
        assertTrue(text, text.startsWith("MyTV") && text.contains("Versi 2.2 (build 219)") && !text.contains("%"));

        settings.dismiss();
        // Every /page/ request now answers 500.
        server.failPath("/page/", 500);
        settings = opened(home, home.binding.settingsButton, SettingsDialogFragment.class);
        TextView fallback = ((AboutFragment) settings.pages[1]).binding.content;
        // Two requests to /page/tentang, the earlier successful one and this failing one; the 300
        // ms wait then lets the fallback text be set.
        assertTrue(Screens.waitFor(() -> count("/page/tentang") == 2, 8000));
        Screens.waitFor(() -> false, 300);
        // The fallback writes the version in a different form from the server page, so the dash
        // form proves the local text is shown.
        assertTrue(fallback.getText().toString(), fallback.getText().toString().contains("MyTV")
                && fallback.getText().toString().contains("Versi 2.2 — Build 219"));
    }

    @Test
    public void subscriptionDialogShowsDeviceIdPlanAndServerStatusOrItsFallback() {
        MainActivity home = loadedHome("Stub TV 1");
        SubscriptionDialogFragment dialog = opened(home, home.binding.subscriptionButton, SubscriptionDialogFragment.class);
        assertTrue(Screens.waitFor(() -> texts(dialog).contains("Status langganan"), 8000));
        String text = texts(dialog);
        // Device id, plan, expiry day and the server page's instruction must all appear.
        assertTrue(text, text.contains(deviceId) && text.contains("Gold") && text.contains("2030-01-01")
                && text.contains("kirim ID perangkat ke admin"));

        dialog.dismiss();
        server.failPath("/page/", 500);
        SubscriptionDialogFragment failed = opened(home, home.binding.subscriptionButton, SubscriptionDialogFragment.class);
        // With /page/ failing, the dialog falls back to its own text, which still includes the
        // device id.
        assertTrue(Screens.waitFor(() -> texts(failed).contains("Silahkan hubungi admin"), 8000));
        assertTrue(texts(failed).contains(deviceId));
    }

    @Test
    public void searchFiltersByNameShowsAllForEmptyTextAndPlaysTheClickedChannel() {
        MainActivity home = loadedHome("Stub TV 1");
        SearchDialogFragment search = opened(home, home.binding.searchButton, SearchDialogFragment.class);
        // The adapter is taken once, and its item count is polled as the filter runs.
        SearchResultAdapter adapter = search.searchAdapter;

        // Among the stub channels, only Stub News contains ws.
        search.binding.inputField.setText("ws");
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 1, 5000));
        assertEquals(View.VISIBLE, search.binding.recyclerView.getVisibility());
        assertTrue(Screens.waitFor(() -> texts(search).contains("Stub News"), 2000));
        assertFalse(texts(search).contains("Stub TV 1"));

        // Position 0 is the single filtered row.
        SearchResultAdapter.SearchResultViewHolder row =
                (SearchResultAdapter.SearchResultViewHolder) search.binding.recyclerView.findViewHolderForAdapterPosition(0);
        row.binding.channelContainer.performClick();
        Intent player = shadowOf(home).getNextStartedActivity();
        assertNotNull(player);
        assertEquals(PlayerActivity.class.getName(), player.getComponent().getClassName());
        // The player gets a Size whose width is the category index and height the channel index:
        // here Berita at 1 and its first channel at 0.
        Size size = player.getParcelableExtra("PLAYER_PARCELABLE");
        assertEquals("category Berita", 1, size.width);
        assertEquals("its first channel", 0, size.height);

        // Empty text: the adapter holds every channel again and the list is hidden (the code's rule).
        search.requireView().findViewById(search.binding.iconView.getId()).performClick();
        // Four is every stub channel across both categories.
        assertTrue(Screens.waitFor(() -> adapter.getItemCount() == 4, 5000));
        assertEquals(View.GONE, search.binding.recyclerView.getVisibility());
    }
}
