/*
 * A plain enum with three outcomes and no data.
 */
package unnamed;

/**
 * Outcome of a page preload: started, used by a load (hit) or not (miss).
 */
public enum PreloadStatus {
    STARTED,
    HIT,
    MISS
}
