/*
 * Pairs the current slot plan of configs with registration of change listeners.
 */
package unnamed;

/**
 * Gives the slot plan of a feed and tells its listeners when it changes.
 */
interface SlotConfigSource {
    SlotPlan<SlotConfig> getSlots();

    void addListener(SlotConfigListener listener);
}
