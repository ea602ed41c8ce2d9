/*
 * Mutable last scroll report for one tab; update overwrites all three fields together and keeps no
 * history.
 */
package unnamed;

/**
 * The last scroll position reported for a tab's page, and whether the user scrolled there.
 */
public final class ScrollTracker {
    public int scrollX;
    public int scrollY;
    public boolean byUser;

    public void update(int scrollX, int scrollY, boolean byUser) {
        this.scrollX = scrollX;
        this.scrollY = scrollY;
        this.byUser = byUser;
    }
}
