/*
 * Base of the content impression and click events, holding the content type and source exactly as
 * given.
 */
package unnamed;

/**
 * A news content item seen or clicked: its content type ("video" and so on) and its source.
 */
public class ContentEvent {
    public final String type;
    public final String source;

    public ContentEvent(String type, String source) {
        this.type = type;
        this.source = source;
    }
}
