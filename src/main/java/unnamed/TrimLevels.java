/*
 * The constants are distinct bits, so one instance can hold several levels at once.
 */
package unnamed;

/**
 * The levels of memory to give back, as a set of flags: what the app needs to run, what makes it
 * fast, and what is merely nice to keep.
 */
final class TrimLevels {
    static final int CRITICAL = 1;
    static final int IMPORTANT = 2;
    static final int NICE_TO_HAVE = 4;

    private final int flags;

    TrimLevels(int flags) {
        this.flags = flags;
    }

    final boolean contains(int level) {
        // Tests for any shared bit: with flags 5, CRITICAL and NICE_TO_HAVE match and IMPORTANT
        // does not.
        return (this.flags & level) != 0;
    }
}
