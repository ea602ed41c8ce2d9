/*
 * For each item, guesses and sanitizes a file name, resolves it against the default folder, and
 * hands a new download to the download manager.
 */
package unnamed;

import java.io.File;
import java.util.List;

/**
 * Downloads the media files of a page into the default download folder, each under a free name.
 */
public final class MediaDownloadStarter {
    private MediaDownloadStarter() {
    }

    public static void start(List<MediaDownloadItem> items, boolean isPrivate) {
        String folder = DownloadFileNames.getDefault();
        // Without a default folder, a null directory is passed on to the name resolver.
        FilePath directory = folder != null ? new FilePath(new File(folder)) : null;
        for (MediaDownloadItem item : items) {
            String fileName = DownloadFileNames.sanitize(DownloadFileNames.guess(item.title, item.url, item.mimeType));
            Download download = new Download(item.url, item.pageUrl, item.mimeType, fileName,
                    DownloadFileNames.resolve(directory, fileName));
            // Set before the download is added, so the manager sees the private flag from the
            // start.
            download.fromPrivateTab = isPrivate;
            ServiceLocator.getDownloadManager().add(download, true, null);
        }
    }
}
