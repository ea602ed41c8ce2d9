/*
 * IDLE is the only value, and ScrollState starts in it.
 */
package unnamed;

/**
 * What a page's scroll state is doing; IDLE when no drag, fling or scroll animation runs.
 */
public enum ScrollMode {
    IDLE
}
