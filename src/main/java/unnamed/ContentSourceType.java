/*
 * Lists the two content sources: media links shown and media links closed.
 */
package unnamed;

public enum ContentSourceType {
    MEDIA_LINKS_SHOWN, MEDIA_LINKS_CLOSED
}
