/*
 * Callback interface that receives the whole new slot plan of configs on each change.
 */
package unnamed;

/**
 * Told each time the slot plan of a feed changes.
 */
interface SlotConfigListener {
    void onSlotsChanged(SlotPlan<SlotConfig> slots);
}
