/*
 * Carries the clicked ad, the kind of action the click triggered, whether the click counts as
 * valid, and optional extra text.
 */
package unnamed;

/**
 * Posted on the event bus when an ad is clicked.
 */
public final class ClickEvent {
    public final AdItem ad;
    public final ActionType actionType;
    public final boolean isValid;
    public final String extras;

    /**
     * Shorter form for clicks with no extras; its argument order differs, with validity before the
     * action type.
     */
    public ClickEvent(AdItem ad, boolean isValid, ActionType actionType) {
        this(ad, actionType, isValid, null);
    }

    public ClickEvent(AdItem ad, ActionType actionType, boolean isValid, String extras) {
        this.ad = ad;
        this.actionType = actionType;
        this.isValid = isValid;
        this.extras = extras;
    }
}
