/*
 * A mutable bundle of five references for one history entry; all five are null after the
 * no-argument constructor, and the other constructor stores them as given.
 */
package unnamed;

/**
 * What a tab keeps for one entry of its history: the native view shown for it, the search it
 * came from, the pages' saved states, the page's other version, and a pending news notice.
 */
final class TabState {
    NavigationTab view;
    UrlMatch match;
    SessionHistory session;
    PageInfo pageInfo;
    PageNotice notice;

    TabState() {
    }

    TabState(NavigationTab view, UrlMatch match, SessionHistory session, PageInfo pageInfo, PageNotice notice) {
        this.view = view;
        this.match = match;
        this.session = session;
        this.pageInfo = pageInfo;
        this.notice = notice;
    }
}
