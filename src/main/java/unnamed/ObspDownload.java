package unnamed;

/**
 * A download that the OBML server delivers over its own protocol: the file is asked for by name
 * and query rather than fetched from its address, through the app's downloader when it has one.
 */
public class ObspDownload extends Download {
    private final String query;
    /** Whether the app's native downloader fetches the file. */
    public final boolean hasDownloader;

    public ObspDownload(String url, String pageUrl, String mimeType, String suggestedName, FilePath target,
            String query, boolean hasDownloader) {
        super(url, pageUrl, mimeType, suggestedName, target);
        this.query = query;
        this.hasDownloader = hasDownloader;
    }

    public final String getName() {
        return suggestedName;
    }

    public final String getQuery() {
        return query;
    }
}
