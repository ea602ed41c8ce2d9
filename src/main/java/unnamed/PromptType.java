/*
 * Whether a prompt uses the standard dialog or a custom one.
 */
package unnamed;

public enum PromptType {
    STANDARD, CUSTOM
}
