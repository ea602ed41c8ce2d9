/*
 * Supplies the ad unit id to load from and a priority for each item loaded for it.
 */
package unnamed;

/**
 * Gives the ad unit id to load from and the priority of an item loaded for it.
 */
interface AdUnitProvider {
    int getPriority(AdItem slot);

    String getAdUnitId();
}
