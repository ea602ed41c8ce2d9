/*
 * A TabEvent for its tab that also carries the new address string.
 */
package unnamed;

/**
 * Posted when a tab's address changes.
 */
public final class UrlChangeTask extends TabEvent {
    public final String url;

    public UrlChangeTask(Tab tab, String url) {
        super(tab);
        this.url = url;
    }
}
