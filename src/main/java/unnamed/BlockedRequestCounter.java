/*
 * Tallies blocked requests for one tab, starting at zero; each increment adds one.
 */
package unnamed;

/**
 * Counts the requests of a tab's pages that the content filter blocked.
 */
final class BlockedRequestCounter {
    final WebviewBrowserView tab;
    private int count;

    BlockedRequestCounter(WebviewBrowserView tab, byte marker) {
        this.tab = tab;
    }

    final void increment() {
        count++;
    }
}
