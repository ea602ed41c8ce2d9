/*
 * The kinds of prompt: alert, confirm, or a custom dialog.
 */
package unnamed;

public enum PromptKind {
    ALERT, CONFIRM, CUSTOM
}
