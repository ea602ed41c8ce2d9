/*
 * Keeps at most one page for a tab, and remembers that page's history, type and browsing mode so
 * it can be released and later rebuilt. setPage copies those values from a new page and gives it a
 * listener if it has none. releasePage saves the history and type before destroying the page.
 * While no page exists, getPageType falls back to the saved type, and then to WebviewDirect.
 */
package unnamed;

/**
 * Holds a tab's page and, while the tab has no page, its history and the type of page to make.
 */
final class PageSwitcher {
    final BrowserTabController tab;
    BrowsingMode mode;
    ItemHistory history;
    BrowserPage page;
    /**
     * Null until a page is set or a type is chosen; until then getPageType answers WebviewDirect.
     */
    private PageType pageType;

    PageSwitcher(BrowserTabController tab) {
        this(tab, BrowsingMode.Default, null);
    }

    PageSwitcher(BrowserTabController tab, BrowsingMode mode, ItemHistory history) {
        this.tab = tab;
        this.mode = mode;
        this.history = history;
    }

    /** Takes the page; a page that reports to no one yet reports to this tab. */
    void setPage(BrowserPage newPage) {
        page = newPage;
        if (newPage != null) {
            pageType = newPage.getPageType();
            mode = newPage.getBrowsingMode();
            if (newPage.getListener() == null) {
                newPage.setListener(new PageViewFactory(tab));
            }
        }
    }

    /** The page's type, or with {@code current} false the type the tab's pages are made in. */
    PageType getPageType(boolean current) {
        if (current && page != null) {
            return page.getPageType();
        }
        return pageType != null ? pageType : PageType.WebviewDirect;
    }

    /** Changes the type of the page within its render mode. */
    void switchTo(PageType type) {
        pageType = type;
        if (page != null) {
            page.onPageTypeChanged(type);
        }
    }

    /** Keeps the page's history and type and destroys the page. */
    void releasePage() {
        if (page != null) {
            // History and type are read before destroy, because the page cannot be asked once it
            // is gone.
            history = page.getHistory(false);
            pageType = page.getPageType();
            page.destroy();
            page = null;
        }
    }

    int getPageCount() {
        // Always 0 or 1, since one page at most is held.
        return page != null ? 1 : 0;
    }

    /** Captures the tab into its thumbnail; without a page or view the callback gets nothing. */
    void requestThumbnail(PageLoadCallback callback) {
        // A view alone is enough to capture, so a tab whose page was released but whose view
        // remains still gets a thumbnail.
        if (page != null || tab.currentView != null) {
            tab.captureThumbnail(callback);
        } else if (callback != null) {
            callback.onCaptured(null);
        }
    }
}
