/*
 * An immutable pair of strings; SessionStore writes each one as a JSON object with url and title
 * keys.
 */
package unnamed;

/**
 * A tab of the saved session: its URL and title.
 */
public final class SessionEntry {
    final String url;
    final String title;

    SessionEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
