/*
 * Turns each WebView download callback into a WebDownload and posts a DownloadRequestEvent on the
 * bus; it starts nothing itself.
 */
package unnamed;

import android.content.Context;
import android.webkit.DownloadListener;

/**
 * Starts downloads and streams for the links of a web page tab. WebView's downloads, and the blob
 * data that the page hands on as data URLs, are asked about in the download sheet.
 */
public final class DownloadLauncher implements DownloadListener {
    final WebviewBrowserView view;
    final Context context;

    DownloadLauncher(WebviewBrowserView view, Context context) {
        this.view = view;
        this.context = context;
    }

    @Override
    public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimeType,
            long contentLength) {
        String name = DownloadFileNames.guessFileName(contentDisposition, url, mimeType);
        // The guessed name is joined straight to the default directory, with no sanitizing or
        // numbering step.
        FilePath target = FilePath.resolve(AppServices.createLocationHelper().getDefaultDirectory(), name);
        // The WebView's current url is read at callback time and passed along with the download
        // url.
        EventBus.post(new DownloadRequestEvent(
                new WebDownload(url, view.getWebView().getUrl(), mimeType, name, target)));
    }
}
