/*
 * Holds a tab's watch state in package fields; setWatching sets the flag and the current URL
 * together, and ResourceWatcherTask clears finishedUrl.
 */
package unnamed;

/**
 * Follows the watched resource (a video page) of a tab while it loads: the URL being watched,
 * and the one whose load finished last.
 */
public final class ResourceWatcher {
    String currentUrl;
    String finishedUrl;
    boolean watching;

    final void setWatching(boolean watching, String url) {
        this.watching = watching;
        this.currentUrl = url;
    }
}
