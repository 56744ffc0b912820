/*
 * Unit checks of rules the screen tests leave out: device id storage keyed to the install time,
 * favourite duplicates, category sorting, the reply to an RTSP request sent by the server, search
 * filtering, the all-M3U catalog check and ClearKey licence building. setUp resets the
 * process-wide app state and sets the install time, so the first test's key "1700000000000170"
 * matches it.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.Uri;

import com.google.android.exoplayer2.source.rtsp.RtspClient;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.channels.ChannelGroupNameComparator;
import app.channels.ChannelListHelper;
import app.dispatch.CryptoHelper;
import app.dispatch.DeviceIdStore;
import app.dispatch.DispatchRunnable;
import app.playlist.model.Catalog;
import app.playlist.model.Category;
import app.playlist.model.Channel;
import app.playlist.model.ChannelList;
import app.playlist.model.Size;
import app.ui.adapter.SearchFilter;
import app.ui.adapter.SearchResultAdapter;
import util.PlaylistUtil;

/** Rules under the jobs that the job tests do not reach. */
@RunWith(RobolectricTestRunner.class)
public class RulesTest {
    /**
     * The preferences entry under which DeviceIdStore keeps the encrypted id; the entry name stays
     * the same across reinstalls, and only the encryption key changes.
     */
    private static final String ID_KEY = "f246a10adf6b09fc1cb347694e5a88cd";

    @Before
    public void setUp() throws Exception {
        // Sets firstInstallTime to 1700000000000 and clears App's static values, which tests such
        // as the favourites one change.
        Screens.installedApp();
    }

    @Test
    public void deviceIdIsReadWithTheInstallTimeKeyAndRenewedEncryptedAfterAReinstall() throws Exception {
        // A value stored under the key "13-digit install time + its first 3 digits" is read back.
        new DeviceIdStore().editor.putString(ID_KEY, CryptoHelper.encrypt("ABCDEFGHIJKLMNOP", "1700000000000170")).commit();
        // A new store decrypts the value with the install-time key and returns it unchanged.
        assertEquals("ABCDEFGHIJKLMNOP", new DeviceIdStore().getDeviceId());

        // A reinstall changes the key: the old value no longer opens and a new id is made and stored encrypted.
        Context context = RuntimeEnvironment.getApplication();
        // The new install time gives the key 1600000000000 + "160" = "1600000000000160", which
        // cannot open the value written above.
        shadowOf(context.getPackageManager()).getInternalMutablePackageInfo(context.getPackageName()).firstInstallTime = 1600000000000L;
        DeviceIdStore store = new DeviceIdStore();
        String id = store.getDeviceId();
        // The new id is 16 characters of uppercase letters and digits.
        assertTrue(id, id.matches("[A-Z0-9]{16}"));
        assertNotEquals("ABCDEFGHIJKLMNOP", id);
        String stored = store.preferences.getString(ID_KEY, null);
        // The stored text must not contain the plain id, and decrypting it with the new key must
        // give the id back.
        assertFalse(stored, stored.contains(id));
        assertEquals(id, CryptoHelper.decrypt(stored, "1600000000000160"));
    }

    @Test
    public void aFavouriteIsAddedOnlyWhenNameStreamOrDrmDiffers() {
        ChannelList favourites = new ChannelList();
        favourites.getChannels().add(channel("TV", "http://h/a.m3u8", "k1"));
        // Set to a different list so the last assertion can tell whether the helper replaced
        // App.favorites.
        App.favorites = new ChannelList();

        // Same name, stream and DRM id: nothing is added and false is returned.
        assertFalse(ChannelListHelper.addChannelIfAbsent(favourites, channel("TV", "http://h/a.m3u8", "k1")));
        assertEquals(1, favourites.getChannels().size());
        // A null list is not an error; the call just returns false.
        assertFalse(ChannelListHelper.addChannelIfAbsent(null, channel("TV", "http://h/a.m3u8", "k1")));
        // A differing DRM id alone ("k2") is enough for a new entry.
        assertTrue(ChannelListHelper.addChannelIfAbsent(favourites, channel("TV", "http://h/a.m3u8", "k2")));
        assertEquals(2, favourites.getChannels().size());
        // After a successful add, App.favorites refers to the very list that was passed in.
        assertSame(favourites, App.favorites);
    }

    @Test
    public void categoriesSortByNameIgnoringCaseWithNamelessOnesFirst() {
        ArrayList<Category> categories = new ArrayList<>();
        for (String name : new String[] {"olahraga", null, "Berita", "Anak"}) {
            Category category = new Category();
            category.setName(name);
            categories.add(category);
        }
        categories.sort(new ChannelGroupNameComparator());
        String[] names = new String[4];
        for (int i = 0; i < 4; i++) names[i] = categories.get(i).getName();
        // Expected order: the null name first, then Anak, Berita, olahraga.
        assertEquals(Arrays.asList(null, "Anak", "Berita", "olahraga"), Arrays.asList(names));
    }

    @Test
    public void anRtspRequestFromTheServerIsDeclinedUnderItsCSeq() {
        // A client with only a user agent and a URI; the responses it sends are recorded in
        // messageSender.sentResponses.
        RtspClient client = new RtspClient(null, null, "StubPlayer/1.0", Uri.parse("rtsp://localhost/live"));
        // The lines are a server-sent OPTIONS request with CSeq 7, ending in an empty line, handed
        // to the client's message listener.
        new DispatchRunnable(new RtspClient.MessageListener(client), 4,
                Arrays.asList("OPTIONS rtsp://localhost/live RTSP/1.0", "CSeq: 7", "")).run();
        // The client declines with 405 and echoes CSeq 7, so the reply matches the request.
        assertEquals(Arrays.asList("RTSP/1.0 405 Method Not Allowed\r\nCSeq: 7\r\n\r\n"), client.messageSender.sentResponses);
    }

    @Test
    public void searchMatchesIgnoringCaseKeepsTheRefsInStepAndSkipsNamelessChannels() {
        ArrayList<Channel> channels = new ArrayList<>(Arrays.asList(
                channel("Sport", null, null), channel(null, null, null), channel("Stub News", null, null)));
        // refs run parallel to channels: ref i belongs to channel i, so Stub News owns (1, 2).
        ArrayList<Size> refs = new ArrayList<>(Arrays.asList(new Size(0, 0), new Size(0, 1), new Size(1, 2)));
        SearchResultAdapter adapter = new SearchResultAdapter(channels, refs);

        SearchFilter filter = new SearchFilter(adapter);
        // "NEWS" must match "Stub News" with case ignored, and the nameless channel is skipped.
        var results = filter.performFiltering("NEWS");
        // performFiltering runs on the filter's worker thread: the shown rows change only on publish
        assertEquals(0, adapter.getItemCount());
        assertEquals(0, adapter.filteredRefs.size());
        filter.publishResults("NEWS", results);
        // Only the matching channel survives, and its ref (1, 2) moves with it rather than the
        // first ref (0, 0).
        assertEquals(1, adapter.filteredChannels.size());
        assertEquals("Stub News", adapter.filteredChannels.get(0).getName());
        assertEquals(1, adapter.filteredRefs.get(0).width);
        assertEquals(2, adapter.filteredRefs.get(0).height);
    }

    @Test
    public void aPlaylistIsM3uOnlyWhenEveryChannelStreamsM3u() {
        Gson gson = new Gson();
        // The first category is M3U in two ways: a URL with .M3U8 in capitals followed by a query,
        // and a manifest_type of " HLS " with spaces and case ignored.
        String m3u = "{\"name\": \"Berita\", \"channels\": [{\"stream_url\": \"http://h/live.M3U8?token=1\"},"
                + " {\"manifest_type\": \" HLS \", \"stream_url\": \"http://h/play\"}]}";
        // Its manifest_type is dash, and the .m3u8 in the URL's fragment does not make it M3U.
        String dash = "{\"name\": \"Film\", \"channels\": [{\"manifest_type\": \"dash\", \"stream_url\": \"http://h/x.mpd#.m3u8\"}]}";
        // A category with no channels ("Kosong") does not spoil an otherwise M3U catalog.
        assertTrue(PlaylistUtil.isM3u(gson.fromJson("{\"categories\": [" + m3u + ", {\"name\": \"Kosong\"}]}", Catalog.class)));
        // One non-M3U channel anywhere makes the whole catalog non-M3U.
        assertFalse(PlaylistUtil.isM3u(gson.fromJson("{\"categories\": [" + m3u + ", " + dash + "]}", Catalog.class)));
        // A catalog with no channels at all is not M3U.
        assertFalse(PlaylistUtil.isM3u(gson.fromJson("{\"categories\": [{\"name\": \"Kosong\"}]}", Catalog.class)));
    }

    @Test
    public void clearKeyLicenceTurnsHexPairsIntoBase64UrlKeysAndSkipsMalformedOnes() {
        // Entries are split on commas and trimmed, each as kid:key. A hex pair becomes unpadded
        // base64url, values that are not hex pass through unchanged, and "broken", which has no
        // colon, is dropped.
        String drmKey = "00112233445566778899aabbccddeeff:0123456789abcdef0123456789abcdef, a_b-c:ZGVm , broken";
        assertEquals("{\"keys\":[{\"k\":\"ASNFZ4mrze8BI0VniavN7w\",\"kty\":\"oct\",\"kid\":\"ABEiM0RVZneImaq7zN3u_w\"},"
                + "{\"k\":\"ZGVm\",\"kty\":\"oct\",\"kid\":\"a_b-c\"}],\"type\":\"temporary\"}",
                new Gson().toJson(PlayerActivity.clearKeyLicense(drmKey)));
    }

    /**
     * Builds a channel with only the fields the rules compare; any of them may be null.
     */
    private static Channel channel(String name, String url, String drmId) {
        Channel channel = new Channel();
        channel.setName(name);
        channel.setStreamUrl(url);
        channel.setDrmId(drmId);
        return channel;
    }
}
