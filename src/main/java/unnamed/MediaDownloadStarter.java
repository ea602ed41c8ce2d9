package unnamed;

import java.util.List;

/**
 * Hands the media files of a page to the download manager.
 */
public final class MediaDownloadStarter {
    private MediaDownloadStarter() {
    }

    public static void start(List<MediaDownloadItem> items, boolean isPrivate) {
        for (MediaDownloadItem item : items) {
            String fileName = DownloadFileNames.guess(item.title, item.url, item.mimeType);
            ServiceLocator.getDownloadManager().add(new DownloadRequest(DownloadFileNames.sanitize(fileName),
                    item.mimeType, item.url, item.pageUrl, fileName, item.size, 0, null, isPrivate), true, null);
        }
    }
}
