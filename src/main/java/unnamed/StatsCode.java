/*
 * Wraps the integer reported for one choice in the statistics.
 */
package unnamed;

/**
 * The number under which a choice is reported in the stats.
 */
public final class StatsCode {
    /**
     * Fixed at construction, so the code of a choice cannot change.
     */
    public final int statsValue;

    public StatsCode(int statsValue) {
        this.statsValue = statsValue;
    }
}
