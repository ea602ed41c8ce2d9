/*
 * An immutable entry that gives the widget a title and a URL through WidgetEntry. The engine name
 * is stored next to them but is not part of the interface.
 */
package unnamed;

/**
 * A search engine cell of the widget.
 */
public final class SearchItem implements WidgetEntry {
    public final String searchEngine;
    public final String title;
    public final String url;

    public SearchItem(String searchEngine, String title, String url) {
        this.searchEngine = searchEngine;
        this.title = title;
        this.url = url;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getUrl() {
        return url;
    }
}
