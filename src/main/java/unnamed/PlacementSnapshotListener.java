package unnamed;

/**
 * Told when the set of placements or their limits change.
 */
public interface PlacementSnapshotListener {
    void onSnapshotChanged(PlacementSnapshot snapshot);
}
