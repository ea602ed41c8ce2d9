/*
 * Immutable event: the URL and the user's choice are set once, when it is built.
 */
package unnamed;

/**
 * Posted when the user leaves the blacklisted-site warning: continued to url, or cancelled.
 */
public class BlacklistedUrlEvent {
    public final String url;
    public final boolean continued;

    public BlacklistedUrlEvent(String url, boolean continued) {
        this.url = url;
        this.continued = continued;
    }
}
