package unnamed;

/**
 * A download started from a web page.
 */
public class WebDownload extends Download {
    private final String pageUrl;

    public WebDownload(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    /**
     * The URL of the page the download was started from.
     */
    public String getPageUrl() {
        return pageUrl;
    }
}
