/*
 * Marks an impression of a content item, carrying the same type and source fields as ContentEvent.
 */
package unnamed;

public class ContentImpressionEvent extends ContentEvent {
    public ContentImpressionEvent(String type, String source) {
        super(type, source);
    }
}
