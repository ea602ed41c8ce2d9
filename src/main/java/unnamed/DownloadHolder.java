/*
 * Holder that cannot be instantiated; the downloader is created once, when the class loads.
 */
package unnamed;

/**
 * Holds the one APK downloader that ad views share.
 */
public final class DownloadHolder {
    public static final ApkDownloader downloader = new ApkDownloader();

    private DownloadHolder() {
    }
}
