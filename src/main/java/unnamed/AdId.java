/*
 * Immutable holder for a single string identifier, set once at construction.
 */
package unnamed;

public class AdId {
    public final String identifier;

    public AdId(final String identifier) {
        this.identifier = identifier;
    }
}
