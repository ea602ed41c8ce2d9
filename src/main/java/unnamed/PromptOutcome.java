/*
 * How a prompt ended: accepted, dismissed or ignored.
 */
package unnamed;

public enum PromptOutcome {
    ACCEPTED, DISMISSED, IGNORED
}
