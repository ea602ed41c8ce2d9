package unnamed;

import android.webkit.URLUtil;

/**
 * Builds the request of a download of a link, named after the link's file name.
 */
public final class DownloadRequestBuilder {
    final String url;
    String referrer;
    DownloadSource source;

    DownloadRequestBuilder(String url) {
        this.url = url;
    }

    final DownloadRequest build() {
        Download download = new Download(url, referrer, null, URLUtil.guessFileName(url, null, null), null);
        download.source = source;
        return new DownloadRequest(download, false, false, null);
    }
}
