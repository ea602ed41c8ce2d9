/*
 * Plain counter that starts at zero and rises by one on each increment.
 */
package unnamed;

/**
 * Counts connections opened to Google hosts.
 */
public final class GoogleStats {
    private int count;

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }
}
