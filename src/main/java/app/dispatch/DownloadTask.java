package app.dispatch;

/**
 * The download callback as the updater's starter creates it: it first hands the values set under
 * the starter's names (outputFile, resultListener, statusListener) on to the names that
 * {@link DownloadCallback} and {@link ResponseWriter} read, then acts as a DownloadCallback.
 */
public final class DownloadTask extends DownloadCallback {

    public DownloadTask(Downloader downloader) {
        super(downloader);
        downloader.file = downloader.outputFile;
        downloader.resultCallback = downloader.resultListener;
        downloader.cancelListener = downloader.statusListener;
    }
}
