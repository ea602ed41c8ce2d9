/*
 * An immutable event holding the tapped URL and whether the tap was a long press.
 */
package unnamed;

public class LinkTapEvent {
    public final String url;
    public final boolean longPress;

    public LinkTapEvent(String url, boolean longPress) {
        this.url = url;
        this.longPress = longPress;
    }
}
