/*
 * Each call picks the first usable source in list order, so the order of the list is the priority.
 */
package unnamed;

import java.util.List;

/**
 * Asks its sources one after another, in order; usable while any of them is.
 */
final class SequentialAdProvider implements AdProvider {
    final List<AdProvider> sources;
    final AdSettings config;

    SequentialAdProvider(List<AdProvider> sources, AdSettings config) {
        this.sources = sources;
        this.config = config;
    }

    @Override
    public UpdateHostActivity getAdData() {
        // Only the first usable source is asked; if it returns null, later sources are not tried.
        // Returns null when no source is usable.
        for (AdProvider source : this.sources) {
            if (source.isUsable()) {
                return source.getAdData();
            }
        }
        return null;
    }

    @Override
    public boolean isUsable() {
        // True exactly when getAdData would find a source to ask.
        for (AdProvider source : this.sources) {
            if (source.isUsable()) {
                return true;
            }
        }
        return false;
    }
}
