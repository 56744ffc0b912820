/*
 * One Robolectric test runs the start path in a landscape 960x540 window, with native graphics so
 * screenshots render. It sets up SplashActivity and waits until the local server has seen the
 * update request. It then snapshots the splash, advances 2100 ms and takes the MainActivity the
 * splash started.
 */
package id.ixmenex.my;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;


/**
 * The README's start command: starts the local server, launches SplashActivity, lets the looper run
 * through to MainActivity and prints what each screen shows (PNGs in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w960dp-h540dp-land")
public class AppStartTest extends WithLocalServer {

    @Test
    public void splashLeadsToHomeWithTheServersAnswer() throws Exception {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Polls up to 5000 ms until a recorded request contains /update.json; the outcome is not
        // asserted.
        Screens.waitFor(() -> server.requests().toString().contains("/update.json"), 5000);
        // A condition that never holds makes waitFor simply run its full 300 ms, letting pending
        // work settle before the screenshot.
        Screens.waitFor(() -> false, 300);
        Screens.show(splash, "1-splash");
        Screens.advance(2100);
        // Null here means the splash started nothing within the advanced time.
        MainActivity home = Screens.startNext(splash, MainActivity.class);
        assertNotNull("the splash hands over to the home screen", home);
        // the device is unpaid: the server's message shows on the home screen
        assertTrue(Screens.waitFor(() -> Screens.texts(home.getWindow().getDecorView()).contains("berlangganan"), 8000));
        Screens.show(home, "2-home");
    }
}
