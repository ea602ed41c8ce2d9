/*
 * Event object with an immutable version string and an int status.
 */
package unnamed;

public class WebViewEvent {
    public final String version;
    public final int status;

    public WebViewEvent(String version, int status) {
        this.version = version;
        this.status = status;
    }
}
