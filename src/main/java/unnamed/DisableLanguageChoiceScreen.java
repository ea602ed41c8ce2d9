/*
 * Declares a flag, on by default, that stops the language choice screen from appearing at startup.
 */
package unnamed;

public final class DisableLanguageChoiceScreen extends FeatureFlag {
    private DisableLanguageChoiceScreen() {
        super("DisableLanguageChoiceScreen",
                "Disables language choice screen during startup.",
                "Prevents showing LanguageFragment on startup.",
                true);
    }
}
