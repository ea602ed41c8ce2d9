/*
 * Callback that receives a permission's name and whether it was granted.
 */
package unnamed;

/**
 * Hears the answers to permission prompts.
 */
public interface PromptListener {
    void onPromptResult(String permission, boolean granted);
}
