/*
 * Where a prompt came from: the system or the app.
 */
package unnamed;

public enum PromptOrigin {
    SYSTEM, APP
}
