package dispatch;

/**
 * The type of UpdaterActivity.updateChecker. Nothing reads or writes that field: the update is
 * downloaded through UpdaterActivity.downloader (app.dispatch.Downloader), so the class needs no
 * members.
 */
public final class UpdateChecker {

    private UpdateChecker() {
    }
}
