/*
 * Keeps wrapped placements whose provider is absent from excludedTypes and which target at least
 * one of the keys. refreshPreloads passes the providers of in-flight requests, so a provider with
 * a request in flight gets no new one.
 */
package unnamed;

import java.util.List;

final class NewTypeFilter implements Filter {

    private final List excludedTypes;
    private final List keys;

    NewTypeFilter(List excludedTypes, List keys) {
        this.excludedTypes = excludedTypes;
        this.keys = keys;
    }

    @Override
    public final boolean matches(Object item) {
        List excludedTypes = this.excludedTypes;
        List keys = this.keys;
        PlacementConfig placement = ((PlacementWrapper) item).placement;
        return !excludedTypes.contains(placement.provider)
                && PreloadController.containsAnyPlacementKey(placement, keys);
    }
}
