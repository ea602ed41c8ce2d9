/*
 * Carries the user's answer to the media download dialog, with the page type and the id it belongs
 * to, as one immutable event.
 */
package unnamed;

/**
 * The user answered the media download dialog; result is a {@link DialogResult} value.
 */
public class DownloadDialogEvent {
    public final PageType pageType;
    public final int result;
    public final long id;

    public DownloadDialogEvent(PageType pageType, int result, long id) {
        this.pageType = pageType;
        this.result = result;
        this.id = id;
    }
}
