/*
 * Wraps an int bit set, and both query methods give the same answer.
 */
package unnamed;

/**
 * A set of experiment flags, one bit each.
 */
public final class ExperimentConfig {
    private final int flags;

    public ExperimentConfig(int flags) {
        this.flags = flags;
    }

    public boolean isEnabled(int flag) {
        // True if flag shares any bit with flags: flags 0b101 with flag 0b100 gives true; a flag
        // of 0 always gives false.
        return (flags & flag) != 0;
    }

    public boolean hasFlag(int flag) {
        return isEnabled(flag);
    }
}
