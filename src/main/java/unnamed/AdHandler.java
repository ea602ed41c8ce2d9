/*
 * Lets a component claim a delivered ad by returning the placement it takes it for, or null to
 * pass it on.
 */
package unnamed;

interface AdHandler {

    AdPlacementKey handle(AdItem item);
}
