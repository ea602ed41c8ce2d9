/*
 * Leaf and branch count changes posted by StatsTracker; negative values mean nodes were removed.
 */
package unnamed;

class StatsDeltaEvent {
    final long leafDelta;
    final long branchDelta;

    private StatsDeltaEvent(long leafDelta, long branchDelta) {
        this.leafDelta = leafDelta;
        this.branchDelta = branchDelta;
    }

    StatsDeltaEvent(long leafDelta, long branchDelta, byte marker) {
        this(leafDelta, branchDelta);
    }
}
