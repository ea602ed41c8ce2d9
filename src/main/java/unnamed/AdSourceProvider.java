/*
 * The returned plan is typed to hold AdSource entries.
 */
package unnamed;

/**
 * Hands out the plan of ad sources for the slots of a list.
 */
public interface AdSourceProvider {
    SlotPlan<AdSource> getSources();
}
