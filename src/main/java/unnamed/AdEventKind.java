/*
 * Four ad event kinds that a stats event can carry.
 */
package unnamed;

/**
 * Kinds of ad events carried by an {@link AdStatsEvent}; DISCARDED is an ad dropped unshown.
 */
public enum AdEventKind {
    IMPRESSION, CLICK, OPPORTUNITY, DISCARDED
}
