/*
 * An event carrying the type of page that a media download began from.
 */
package unnamed;

/**
 * A media download was started from the list of a page of the given type.
 */
public class MediaDownloadStartedEvent {
    public final PageType pageType;

    public MediaDownloadStartedEvent(PageType pageType) {
        this.pageType = pageType;
    }
}
