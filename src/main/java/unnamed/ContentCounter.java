/*
 * Keeps a running long total of the lengths passed to add; a negative length lowers the total.
 */
package unnamed;

/**
 * Sums the lengths of the content seen from one source.
 */
public final class ContentCounter {
    private long total;

    public void add(long length) {
        total += length;
    }

    public long getTotal() {
        return total;
    }
}
