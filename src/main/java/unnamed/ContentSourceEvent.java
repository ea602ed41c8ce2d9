/*
 * Carries a source name and the ContentSourceType it targets, both fixed at construction.
 */
package unnamed;

public class ContentSourceEvent {
    public final ContentSourceType target;
    public final String source;

    public ContentSourceEvent(ContentSourceType target, String source) {
        this.target = target;
        this.source = source;
    }
}
