/*
 * Follows the splash's update check and the updater screen against the local server. The splash
 * fetches update.json, shows a connection error on a bad reply and still opens the home screen. An
 * offered update makes the home screen open the updater, which downloads the APK into the external
 * cache and asks to install it. Server faults are set with failPath and replies with putData
 * before the screen that makes the request is built.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.dispatch.DeviceIdStore;
import app.playlist.model.UpdateInfo;

/** The splash's error path, the updater's download, its failure and its controls. */
@RunWith(RobolectricTestRunner.class)
public class SplashUpdaterTest extends WithLocalServer {

    /**
     * An offer one build ahead of the installed one, with a two-line changelog and a download path
     * served by the local server.
     */
    private static final String UPDATE = "{\"versionCode\": 220, \"versionName\": \"2.3\","
            + " \"changelog\": [\"Saluran baru\", \"Pemutar lebih cepat\"],"
            + " \"downloadUrl\": \"http://127.0.0.1:18080/download/app.apk\"}";

    private SplashActivity splash() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Waits until the server has logged a request for update.json; the result is not asserted
        // here, because later waits check the outcome.
        Screens.waitFor(() -> server.requests().toString().contains("/update.json"), 5000);
        return splash;
    }

    @Test
    public void serverErrorShowsConnectionErrorAndStillMovesOn() {
        // update.json answers with status 500.
        server.failPath("/update.json", 500);
        showsConnectionErrorAndMovesOn();
    }

    @Test
    public void aBodyThatIsNotUpdateJsonIsAConnectionErrorToo() {
        // update.json answers with an HTML body instead of update JSON.
        server.putData("update.json", "<html>Maintenance</html>");
        showsConnectionErrorAndMovesOn();
    }

    private void showsConnectionErrorAndMovesOn() {
        // Kept so identity can show that a failed check does not replace App.updateInfo.
        UpdateInfo none = App.updateInfo;
        SplashActivity splash = splash();
        assertTrue(Screens.waitFor(() -> Screens.texts(splash.binding.root).contains("Connection error"), 5000));
        assertSame("App.updateInfo is left unchanged", none, App.updateInfo);
        // The splash waits about two seconds before it moves on, and 2.1 s of looper time covers
        // that wait.
        Screens.advance(2100);
        assertNotNull(Screens.startNext(splash, MainActivity.class));
    }

    @Test
    public void offeredUpdateOpensByItselfAndDownloadsToTheCache() throws Exception {
        server.putData("update.json", UPDATE);
        SplashActivity splash = splash();
        // App.updateInfo carries versionCode 220 once the reply is parsed.
        Screens.waitFor(() -> App.updateInfo.getVersionCode() == 220, 5000);
        Screens.advance(2100);
        MainActivity home = Screens.startNext(splash, MainActivity.class);
        // The home screen starts the updater by itself, and startNext takes that start from home's
        // recorded intents.
        UpdaterActivity updater = Screens.startNext(home, UpdaterActivity.class);
        assertNotNull("the home screen opens the updater by itself", updater);
        String texts = Screens.texts(updater.binding.root);
        // The installed and offered versions appear as "name ( bcode )", and each changelog line
        // is shown with a bullet and a newline.
        assertTrue(texts, texts.contains("2.2 ( b219 )") && texts.contains("2.3 ( b220 )"));
        assertTrue(texts, texts.contains("• Saluran baru\n") && texts.contains("• Pemutar lebih cepat"));

        // Allows package installs, so after the download the updater goes on to the install
        // intent.
        shadowOf(updater.getPackageManager()).setCanRequestPackageInstalls(true);
        updater.binding.updateButton.performClick();
        // peek leaves the start in place, so it can still be read below as the install intent.
        assertTrue(Screens.waitFor(() -> shadowOf(updater).peekNextStartedActivity() != null, 8000));
        // The file name is built from versionName 2.3 and versionCode 220, and its length must
        // equal that of the served file.
        File apk = new File(updater.getExternalCacheDir(), "AndroidTV_2.3_b220.apk");
        assertEquals(new File("stubs/data/download/app.apk").length(), apk.length());
        assertEquals(100, updater.binding.progressBar.getProgress());
        assertTrue(server.requests().toString().contains("GET /download/app.apk"));
        Intent install = shadowOf(updater).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, install.getAction());
        assertEquals("application/vnd.android.package-archive", install.getType());
        // The APK is handed over as a content URI with the package-archive type.
        assertEquals("content", install.getData().getScheme());
    }

    @Test
    public void failedDownloadIsReportedAndTheControlsWork() {
        // Every request under /download/ fails with status 500.
        server.failPath("/download/", 500);
        // The updater reads the offer from App.updateInfo, so it is set directly here instead of
        // through the splash.
        App.updateInfo = new com.google.gson.Gson().fromJson(UPDATE, UpdateInfo.class);
        UpdaterActivity updater = Robolectric.buildActivity(UpdaterActivity.class).setup().get();
        updater.binding.updateButton.performClick();
        // The button row shows once the download has ended.
        assertTrue(Screens.waitFor(() -> updater.binding.buttonLayout.getVisibility() == View.VISIBLE, 8000));
        String status = updater.binding.statusText.getText().toString();
        // The status must say something other than the downloading text; the exact failure wording
        // is not pinned.
        assertFalse(status, status.isEmpty() || status.contains(updater.getString(R.string.downloading)));
        assertTrue(server.requests().toString().contains("GET /download/app.apk"));

        updater.binding.disableCheckBox.performClick();
        // Ticking the box saves DISABLE_UPDATE as true in the device's preferences.
        assertTrue(new DeviceIdStore().preferences.getBoolean("DISABLE_UPDATE", false));
        updater.binding.laterButton.performClick();
        assertTrue("later closes the updater", updater.isFinishing());
    }
}
