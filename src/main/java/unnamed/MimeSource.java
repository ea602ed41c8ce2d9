/*
 * Enumerates three MIME type sources: HEADER, SERVER and FALLBACK.
 */
package unnamed;

public enum MimeSource {
    HEADER, SERVER, FALLBACK
}
