/*
 * A discover article identified only by its id string.
 */
package unnamed;

/**
 * An article of the Discover section.
 */
public final class DiscoverItem {
    public final String id;

    public DiscoverItem(String id) {
        this.id = id;
    }
}
