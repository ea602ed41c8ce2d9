package unnamed;

/**
 * A page's JavaScript dialog (alert, confirm or prompt) waiting for the user's answer.
 */
public interface ExternalRequest {
    void onCancel();

    /**
     * input is the prompt's text, or null for alerts and confirms.
     */
    void onConfirm(String input);

    boolean isBlocking();
}
