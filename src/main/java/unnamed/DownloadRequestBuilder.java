/*
 * Turns a link into a download request. The file name is guessed from the link alone, and the file
 * goes into the default download folder under that name.
 */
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
        String name = URLUtil.guessFileName(url, null, null);
        Download download = new WebDownload(url, referrer, null, name,
                FilePath.resolve(AppServices.createLocationHelper().getDefaultDirectory(), name));
        // The source is null unless the caller set it before build.
        download.source = source;
        return new DownloadRequest(download, false, false, null);
    }
}
