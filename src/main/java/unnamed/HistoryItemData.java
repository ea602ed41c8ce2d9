/*
 * Immutable bundle of a saved entry's URL and title plus the tab state objects kept with it. Only
 * match is inspected here, by hasMatch.
 */
package unnamed;

/**
 * One saved history entry: its address and title with the tab's state for it.
 */
public final class HistoryItemData {
    public final String url;
    public final String title;
    public final SessionHistory session;
    public final UrlMatch match;
    public final PageInfo pageInfo;
    public final PageNotice notice;

    public HistoryItemData(String url, String title, SessionHistory session, UrlMatch match, PageInfo pageInfo,
            PageNotice notice) {
        this.url = url;
        this.title = title;
        this.session = session;
        this.match = match;
        this.pageInfo = pageInfo;
        this.notice = notice;
    }

    public boolean hasMatch() {
        // True whenever a match was supplied, whatever it holds.
        return match != null;
    }
}
