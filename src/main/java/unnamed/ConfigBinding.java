/*
 * Keeps the latest config for one feed type and pushes the slot plan to listeners on each load.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds a feed of a type to the config of the first ads version: it keeps the last config loaded
 * and tells its slot listeners each time the slots change.
 */
final class ConfigBinding implements ConfigCallback, SlotConfigSource {
    final AdsV1Controller controller;
    final int type;
    ConfigSnapshot config;
    /**
     * Starts as the empty plan, and is what getSlots returns.
     */
    private SlotPlan<SlotConfig> slots = SlotPlan.empty();
    private final List<SlotConfigListener> listeners = new ArrayList<>();

    ConfigBinding(AdsV1Controller controller, int type, ConfigSnapshot config) {
        this.controller = controller;
        this.type = type;
        this.config = config;
    }

    @Override
    public final void onConfigLoaded(ConfigSnapshot config) {
        // The new config replaces the old one, then every listener gets the current slot plan;
        // iterating over a copy lets a listener add another listener during the call.
        this.config = config;
        for (SlotConfigListener listener : new ArrayList<>(this.listeners)) {
            listener.onSlotsChanged(this.slots);
        }
    }

    @Override
    public final SlotPlan<SlotConfig> getSlots() {
        return this.slots;
    }

    @Override
    public final void addListener(SlotConfigListener listener) {
        // There is no duplicate check and no removal, so a listener added twice is told twice.
        this.listeners.add(listener);
    }
}
