/*
 * Immutable event holding one URL string, fixed at construction.
 */
package unnamed;

/**
 * Asks for a URL to be opened.
 */
public final class OpenUrlEvent {
    public final String url;

    public OpenUrlEvent(String url) {
        this.url = url;
    }
}
