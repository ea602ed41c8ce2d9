/*
 * Mutable stats record of one prompt: the button that closed it, how it ended, its type and its
 * origin. Each part has its own setter, and any part left unset stays null.
 */
package unnamed;

public final class PromptRecord {
    private DialogButton button;
    private PromptOutcome outcome;
    private PromptType type;
    private PromptOrigin origin;

    public void setButton(DialogButton button) {
        this.button = button;
    }

    public void setOutcome(PromptOutcome outcome) {
        this.outcome = outcome;
    }

    public void setType(PromptType type) {
        this.type = type;
    }

    public void setOrigin(PromptOrigin origin) {
        this.origin = origin;
    }
}
