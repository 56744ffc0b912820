/*
 * Each subclass test gets the server started before Screens.installedApp runs, and stopped after
 * the test. The server field is shared with subclasses, which check its request log through count.
 */
package id.ixmenex.my;

import org.junit.After;
import org.junit.Before;

import stubs.server.LocalServer;

/** Test base: each test runs against a freshly started local server on a freshly installed app. */
abstract class WithLocalServer {

    protected LocalServer server;

    @Before
    public void startLocalServer() throws Exception {
        server = LocalServer.start();
        Screens.installedApp();
    }

    @After
    public void stopLocalServer() {
        server.stop();
    }

    /** How many GET requests for paths starting with path the server has had. */
    protected long count(String path) {
        // This is a prefix match, so count("/a") also counts "GET /ab".
        return server.requests().stream().filter(r -> r.startsWith("GET " + path)).count();
    }
}
