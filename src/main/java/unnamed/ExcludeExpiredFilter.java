/*
 * Matches loaded ads whose placement targets none of the given keys. PreloadController expires the
 * ads that match.
 */
package unnamed;

import java.util.List;

final class ExcludeExpiredFilter implements Filter {

    private final List keys;

    ExcludeExpiredFilter(List keys) {
        this.keys = keys;
    }

    @Override
    public final boolean matches(Object item) {
        List keys = this.keys;
        return !PreloadController.containsAnyPlacementKey(((LoadedAd) item).placement, keys);
    }
}
