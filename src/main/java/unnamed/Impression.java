/*
 * Pairs an item id with the time it was shown; both values are fixed.
 */
package unnamed;

/**
 * One item shown to the user, and when.
 */
public final class Impression {
    public final String id;
    public final long time;

    public Impression(String id, long time) {
        this.id = id;
        this.time = time;
    }
}
