/*
 * An event naming a media URL and whether it plays in the background.
 */
package unnamed;

public class MediaPlayEvent {
    public final String url;
    public final boolean inBackground;

    public MediaPlayEvent(String url, boolean inBackground) {
        this.url = url;
        this.inBackground = inBackground;
    }
}
