/*
 * Tests drive favourites through long presses on the channel grid and read the results from the
 * category adapter, the latest toast and the per-playlist file Favorite-<selected>.json in the
 * app's files directory. Each test subscribes the device first so the playlist loads. home() waits
 * until both lists have rows, and until advances the looper in 20 ms steps while polling.
 * App.favorites is static and is reset by hand where a second load must take its favourites from
 * the file alone.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.util.ArrayList;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import app.dispatch.DeviceIdStore;
import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.ui.adapter.CategoryAdapter;
import app.ui.adapter.ChannelAdapter;

/**
 * The home grid against the local server with a subscribed device: categories and their channels
 * and the favourites kept with a long press.
 */
@RunWith(RobolectricTestRunner.class)
public class FavouritesTest extends WithLocalServer {

    @Before
    public void subscribeDevice() {
        server.subscribe(new DeviceIdStore().getDeviceId());
    }

    @Test
    public void categoriesAreListedAndACategoryClickShowsItsChannels() {
        MainActivity home = home();
        String shown = Screens.texts(home.getWindow().getDecorView());
        assertTrue(shown, shown.contains("Nasional") && shown.contains("Berita"));
        assertTrue(shown, shown.contains("Stub TV 1") && shown.contains("Stub TV 2"));

        // Row 1 is Berita, the second category.
        categoryRow(home, 1).performClick();
        // Waits until the grid shows Berita's channels; the asserts then check that Nasional's are
        // gone.
        assertTrue(until(() -> Screens.texts(home.binding.channelList).contains("Stub News")));
        String channels = Screens.texts(home.binding.channelList);
        assertTrue(channels, channels.contains("Stub Offline"));
        assertFalse(channels, channels.contains("Stub TV 1"));
    }

    @Test
    public void aLongPressAddsAFavouriteOnceAndSavesIt() {
        MainActivity home = home();
        // The file's length before any press is the baseline, so the later size check shows the
        // press wrote more.
        long emptyList = favouriteFile(home).length(); // the load writes an empty list when there is no file
        longPress(home, 1);
        // The toast must equal this string resource formatted with the channel's name.
        assertEquals(home.getString(0x7f12001b, "Stub TV 2"), ShadowToast.getTextOfLatestToast());
        // Adding a favourite puts an all-channels group at the top of the categories.
        assertTrue(until(() -> isAllGroup(categories(home).get(0))));
        assertEquals("Stub TV 2", categories(home).get(0).getChannels().get(0).getName());
        assertTrue(favouriteFile(home).length() > emptyList);

        // A second press on the same channel gives a different message and leaves the group at one
        // channel, so a duplicate is never added.
        longPress(home, 1);
        assertEquals(home.getString(0x7f12001f, "Stub TV 2"), ShadowToast.getTextOfLatestToast());
        assertEquals(1, categories(home).get(0).getChannels().size());
    }

    @Test
    public void removingTheLastFavouriteDropsTheGroup() {
        MainActivity home = home();
        // Position 0 is Stub TV 1.
        longPress(home, 0);
        assertTrue(until(() -> isAllGroup(categories(home).get(0))));
        // Opening the favourites group puts the channel view model into favourites mode, where the
        // long press below removes instead of adding.
        categoryRow(home, 0).performClick();
        assertTrue(until(() -> home.binding.getChannelViewModel().favoritesMode));

        longPress(home, 0);
        assertEquals(home.getString(0x7f12012f, "Stub TV 1"), ShadowToast.getTextOfLatestToast());
        // Once empty, the group is dropped, Nasional is first again and favourites mode ends.
        assertTrue(until(() -> !isAllGroup(categories(home).get(0))));
        assertEquals("Nasional", categories(home).get(0).getName());
        assertFalse(home.binding.getChannelViewModel().favoritesMode);
    }

    @Test
    public void aNewLoadShowsTheSavedFavourites() {
        MainActivity first = home();
        longPress(first, 1);
        assertTrue(until(() -> favouriteFile(first).exists() && isAllGroup(categories(first).get(0))));
        // Clears the static in-memory list, so the next home screen can only get favourites from
        // the saved file.
        App.favorites = new app.playlist.model.ChannelList();

        MainActivity next = home();
        Category all = categories(next).get(0);
        assertTrue(isAllGroup(all));
        assertEquals(1, all.getChannels().size());
        assertEquals("Stub TV 2", all.getChannels().get(0).getName());
        assertTrue(Screens.texts(next.binding.categoryList).contains(all.getName()));
    }

    @Test
    public void aLoadKeepsOnlyTheFavouritesStillInThePlaylist() {
        MainActivity first = home();
        longPress(first, 1);
        assertTrue(until(() -> favouriteFile(first).exists() && isAllGroup(categories(first).get(0))));
        // The new playlist lacks Stub TV 2, so the load must drop the saved favourite; with none
        // left, no group is added.
        server.putData("playlist/utama.json", "{\"categories\": [{\"name\": \"Berita\", \"channels\": [{\"name\": \"Stub News\","
                + " \"stream_url\": \"http://127.0.0.1:18080/media/live.m3u8\"}]}], \"drm_licenses\": []}");

        MainActivity next = home();
        assertEquals(1, categories(next).size());
        assertEquals("Berita", categories(next).get(0).getName());
        assertTrue(App.favorites.getChannels().isEmpty());
    }

    // --- helpers ---

    /** The home screen once the selected playlist is loaded and its first category's channels show. */
    private MainActivity home() {
        MainActivity home = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue("the playlist loads", until(() -> home.binding.channelList.getChildCount() > 0
                && home.binding.categoryList.getChildCount() > 0));
        return home;
    }

    /** Runs the main looper (frames included) until the condition holds. */
    private static boolean until(BooleanSupplier condition) {
        // Each poll first advances the clock 20 ms so frames and posted work run; the whole wait
        // is capped at 10000 ms.
        return Screens.waitFor(() -> {
            Screens.advance(20);
            return condition.getAsBoolean();
        }, 10000);
    }

    private static ArrayList<Category> categories(MainActivity home) {
        CategoryAdapter adapter = home.binding.getCategoryViewModel();
        return adapter.categories;
    }

    private static boolean isAllGroup(Category category) {
        return app.channels.ChannelGroupUtil.isAllGroup(category);
    }

    private static View categoryRow(MainActivity home, int position) {
        RecyclerView list = home.binding.categoryList;
        // Only laid-out rows have a view holder; a position off screen would give null here.
        return ((CategoryAdapter.CategoryViewHolder) list.findViewHolderForAdapterPosition(position)).binding.categoryItem;
    }

    /** A long press on the channel row at the given position of the grid. */
    private static void longPress(MainActivity home, int position) {
        RecyclerView grid = home.binding.channelList;
        ChannelAdapter.ChannelViewHolder holder = (ChannelAdapter.ChannelViewHolder) grid.findViewHolderForAdapterPosition(position);
        holder.binding.channelContainer.performLongClick();
        // A condition that holds at once still runs one 20 ms advance, letting the press's work
        // settle.
        until(() -> true);
    }

    private static File favouriteFile(MainActivity home) {
        // The file name follows the playlist index stored under SELECTED, or 0 when none is
        // stored.
        int selected = new DeviceIdStore().preferences.getInt("SELECTED", 0);
        return new File(home.getFilesDir(), "Favorite-" + selected + ".json");
    }
}
