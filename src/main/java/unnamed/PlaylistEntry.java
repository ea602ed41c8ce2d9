/*
 * An immutable pair; PlaylistParser passes null as the title when no #EXTINF line came before the
 * address.
 */
package unnamed;

/**
 * One entry of a playlist file: the address of the stream and its title, which may be empty.
 */
public final class PlaylistEntry {
    public final String url;
    public final String title;

    public PlaylistEntry(String url, String title) {
        this.url = url;
        this.title = title;
    }
}
