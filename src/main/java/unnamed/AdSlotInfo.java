/*
 * Also an AdResolver, so it inherits the default that ignores ad unit events.
 */
package unnamed;

/**
 * Where an ad slot is, as its stats tell it: the action that shows the slot and extra text.
 */
public final class AdSlotInfo implements AdResolver {
    public final ActionType actionType;
    public final String extras;

    public AdSlotInfo(ActionType actionType, String extras) {
        this.actionType = actionType;
        this.extras = extras;
    }
}
