/*
 * Holds the list of discover items, stored as given without copying.
 */
package unnamed;

import java.util.List;

/**
 * The Discover section's articles as last loaded.
 */
public final class DiscoverData {
    public final List<DiscoverItem> items;

    public DiscoverData(List<DiscoverItem> items) {
        this.items = items;
    }
}
