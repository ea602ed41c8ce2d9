/*
 * An immutable source identified only by the name given at construction.
 */
package unnamed;

/**
 * A source of news that the user follows.
 */
public final class FeedSource {
    private final String name;

    public FeedSource(String name) {
        this.name = name;
    }

    public final String getName() {
        return name;
    }
}
