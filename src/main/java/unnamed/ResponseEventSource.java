/*
 * An immutable event carrying a page key and an integer of response flags, both set at
 * construction.
 */
package unnamed;

/**
 * Posted when a response for a tracked page has arrived: the page's key and the response flags.
 */
public class ResponseEventSource {
    public final String key;
    public final int flags;

    public ResponseEventSource(String key, int flags) {
        this.key = key;
        this.flags = flags;
    }
}
