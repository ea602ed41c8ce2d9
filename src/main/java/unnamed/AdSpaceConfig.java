/*
 * Fixes a placement with its first position and spacing; AdInsertionTracker, for example, passes 0
 * and 1. All three fields are final.
 */
package unnamed;

/**
 * Where the ad spaces of a feed go: their placement, the first position they may take and the
 * least number of items between two of them.
 */
class AdSpaceConfig {
    final AdPlacementKey placement;
    final int initialPosition;
    final int spacing;

    AdSpaceConfig(AdPlacementKey placement, int initialPosition, int spacing) {
        this.placement = placement;
        this.initialPosition = initialPosition;
        this.spacing = spacing;
    }
}
