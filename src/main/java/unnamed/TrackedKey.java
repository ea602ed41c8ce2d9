/*
 * Holds a page key and an optional extra part as two public final fields; the one-argument
 * constructor leaves extra null.
 */
package unnamed;

/**
 * The key of a tracked page (and an optional extra part), copied when an event is posted.
 */
public final class TrackedKey {
    public final String key;
    public final String extra;

    public TrackedKey(String key) {
        this(key, null);
    }

    public TrackedKey(String key, String extra) {
        this.key = key;
        this.extra = extra;
    }
}
