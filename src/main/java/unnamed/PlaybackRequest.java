/*
 * An immutable request whose resolved flag is derived once, from whether a MIME type was given.
 */
package unnamed;

/**
 * What the player is asked to open: the address and, when known, its MIME type.
 */
final class PlaybackRequest {
    final String url;
    final String mimeType;
    /** Whether the type was known before opening. */
    final boolean resolved;

    PlaybackRequest(String url, String mimeType) {
        this.url = url;
        this.mimeType = mimeType;
        // True exactly when mimeType is not null; an empty string still counts as known.
        this.resolved = mimeType != null;
    }
}
