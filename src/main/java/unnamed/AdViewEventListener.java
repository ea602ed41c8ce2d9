/*
 * Ad unit listener for a feed that also decides whether ads may be inserted now.
 */
package unnamed;

/**
 * Told of events of the ad views in a feed; decides whether ads may be inserted now.
 */
interface AdViewEventListener extends AdUnitListener {
    boolean allowsInsertion();
}
