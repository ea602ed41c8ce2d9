/*
 * Combines several ad providers, asked one by one in list order. getAdData returns the first
 * non-null data, or null when no source has any. isUsable is true as soon as one source is usable.
 * The config is kept but not read here.
 */
package unnamed;

import java.util.List;

/**
 * Asks all its sources at once; usable while any of them is.
 */
final class ParallelAdProvider implements AdProvider {
    final List<AdProvider> sources;
    final AdSettings config;

    ParallelAdProvider(List<AdProvider> sources, AdSettings config) {
        this.sources = sources;
        this.config = config;
    }

    @Override
    public UpdateHostActivity getAdData() {
        for (AdProvider source : this.sources) {
            UpdateHostActivity data = source.getAdData();
            if (data != null) {
                return data;
            }
        }
        return null;
    }

    @Override
    public boolean isUsable() {
        for (AdProvider source : this.sources) {
            if (source.isUsable()) {
                return true;
            }
        }
        return false;
    }
}
