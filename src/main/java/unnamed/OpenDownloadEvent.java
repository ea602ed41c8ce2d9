/*
 * Immutable event with a package-private constructor, so only this package creates it.
 */
package unnamed;

public class OpenDownloadEvent {
    /** Index of the download to open, or -1 to just show the list. */
    public final int position;
    public final boolean personal;

    OpenDownloadEvent(int position, boolean personal) {
        this.position = position;
        this.personal = personal;
    }
}
