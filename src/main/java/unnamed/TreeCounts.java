/*
 * Mutable leaf and branch tallies that StatsTracker fills while it recurses.
 */
package unnamed;

final class TreeCounts {
    long leafCount = 0L;
    long branchCount = 0L;

    private TreeCounts() {}

    TreeCounts(byte marker) {
        this();
    }
}
