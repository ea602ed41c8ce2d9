/*
 * Names the downloader kinds: OBSP, DIRECT and WEBVIEW.
 */
package unnamed;

public enum DownloaderType {
    OBSP, DIRECT, WEBVIEW
}
