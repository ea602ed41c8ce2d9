/*
 * A single-method check that implementations answer for each ad entry and event type code.
 */
package unnamed;

/**
 * Decides whether the tracking URLs of an event are loaded: type 1 is an impression, 2 a click and
 * 4 any other event.
 */
public interface TrackingPolicy {
    boolean shouldTrack(AdEntry entry, int type);
}
