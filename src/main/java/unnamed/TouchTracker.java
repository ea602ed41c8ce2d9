/*
 * One public field, which callers both write and read.
 */
package unnamed;

/**
 * Follows one touch pointer: the time of its last event, 0 when none is under way.
 */
public final class TouchTracker {
    public long lastEventTime;
}
