/*
 * An immutable pair of target and source strings for a redirect.
 */
package unnamed;

public class ExternalRedirectEvent {
    public final String target;
    public final String source;

    public ExternalRedirectEvent(String target, String source) {
        this.target = target;
        this.source = source;
    }
}
