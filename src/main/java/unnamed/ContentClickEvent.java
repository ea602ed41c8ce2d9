/*
 * Marks a click on a content item, carrying the same type and source fields as ContentEvent.
 */
package unnamed;

public class ContentClickEvent extends ContentEvent {
    public ContentClickEvent(String type, String source) {
        super(type, source);
    }
}
