/*
 * Finds an ad space entry by placement key with a linear scan of the list. sizeFor builds on find
 * and yields null when no entry matches.
 */
package unnamed;

import java.util.List;

/**
 * Finds the config of a placement among the configured ad spaces.
 */
final class AdSpaceLookup {
    private AdSpaceLookup() {
    }

    static AdSpaceEntry find(List<? extends AdSpaceEntry> spaces, AdPlacementKey placement) {
        for (AdSpaceEntry space : spaces) {
            // Keys are compared by identity, so if several entries share a placement, the first
            // one in list order wins.
            if (space.placement == placement) {
                return space;
            }
        }
        return null;
    }

    static AdSize sizeFor(AdPlacementKey placement, List<? extends AdSpaceEntry> spaces) {
        AdSpaceEntry space = find(spaces, placement);
        return space != null ? space.size : null;
    }
}
