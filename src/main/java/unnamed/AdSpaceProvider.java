/*
 * Maps a placement key to the event listener for its ad spaces.
 */
package unnamed;

/**
 * Gives the event listener of the ad spaces of a placement.
 */
interface AdSpaceProvider {
    AdEventListener2 forPlacement(AdPlacementKey placement);
}
