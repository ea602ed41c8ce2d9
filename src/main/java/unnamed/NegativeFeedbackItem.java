/*
 * Pairs the display data of a feedback choice with the action to run.
 */
package unnamed;

/**
 * One choice of the negative feedback sheet: its icon, title and description, and what choosing
 * it does.
 */
public final class NegativeFeedbackItem {
    public final int icon;
    public final CharSequence title;
    public final CharSequence description;
    private final Runnable action;

    public NegativeFeedbackItem(int icon, CharSequence title, CharSequence description, Runnable action) {
        this.icon = icon;
        this.title = title;
        this.description = description;
        this.action = action;
    }

    public void perform() {
        // Runs the action on the caller's thread each time perform is called; a null action passed
        // to the constructor fails here.
        action.run();
    }
}
