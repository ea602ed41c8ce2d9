package unnamed;

/**
 * Told when the set of placements or their limits change.
 */
public interface PlacementSnapshotListener extends ConfigListener {
    void onSnapshotChanged(PlacementSnapshot snapshot);

    @Override
    default void onConfigChanged(AdsConfig config) {
        onSnapshotChanged(config);
    }
}
