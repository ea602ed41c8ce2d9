/*
 * A counter that starts at zero, which increment raises by one and getCount reads.
 */
package unnamed;

/**
 * Counts launches from the Facebook homescreen icon.
 */
public final class FacebookStats {
    private int count;

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }
}
