package unnamed;

/**
 * A download started from a web page.
 */
public class WebDownload extends Download {
    public WebDownload(String url, String pageUrl, String mimeType, String suggestedName, FilePath target) {
        super(url, pageUrl, mimeType, suggestedName, target);
    }
}
