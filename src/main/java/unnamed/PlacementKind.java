/*
 * A two-valued enum held in PlacementConfig's mutable kind field.
 */
package unnamed;

/**
 * Whether the ads of a placement are loaded by request or recycled from the cache.
 */
public enum PlacementKind {
    LOADABLE, RECYCLABLE
}
