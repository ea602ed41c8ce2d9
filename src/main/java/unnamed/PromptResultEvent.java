/*
 * Event for an answered prompt. It carries the prompt's kind and closing button, plus three
 * independent flags: whether the prompt was accepted, whether it was dismissed, and whether the
 * system raised it rather than the app. All fields are final.
 */
package unnamed;

public class PromptResultEvent {
    public final Prompt prompt;
    public final boolean accepted;
    public final boolean dismissed;
    public final boolean fromSystem;

    public PromptResultEvent(Prompt prompt, boolean accepted, boolean dismissed, boolean fromSystem) {
        this.prompt = prompt;
        this.accepted = accepted;
        this.dismissed = dismissed;
        this.fromSystem = fromSystem;
    }

    /**
     * The prompt that was answered: its kind and the 1-based button that closed it.
     */
    public static class Prompt {
        public final PromptKind kind;
        public final int button;

        public Prompt(PromptKind kind, int button) {
            this.kind = kind;
            this.button = button;
        }
    }
}
