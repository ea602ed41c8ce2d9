/*
 * Runnable that posts one of two events when run: with onlyOpen it shows the downloads list,
 * otherwise it sends an OpenDownloadEvent with the position and the personal flag.
 */
package unnamed;

/**
 * Opens the download list, or a download, once the storage permission is granted.
 */
final class DownloadPermissionCallback implements Runnable {
    private final BrowserActivity activity;
    private final int position;
    private final boolean personal;
    private final boolean onlyOpen;

    DownloadPermissionCallback(BrowserActivity activity, int position, boolean personal, boolean onlyOpen) {
        this.activity = activity;
        this.position = position;
        this.personal = personal;
        this.onlyOpen = onlyOpen;
    }

    @Override
    public void run() {
        // position and personal are ignored when onlyOpen is set.
        if (onlyOpen) {
            EventDispatcher.post(new ShowDownloadsEvent());
        } else {
            EventDispatcher.post(new OpenDownloadEvent(position, personal));
        }
    }
}
