/*
 * Immutable event; both fields are set once in the constructor, and either may be null.
 */
package unnamed;

/**
 * Posted when an intent with a scheme that nothing handles was opened, with its referrer.
 */
public class UnsupportedSchemeEvent {
    public final String scheme;
    public final String referrer;

    public UnsupportedSchemeEvent(String scheme, String referrer) {
        this.scheme = scheme;
        this.referrer = referrer;
    }
}
