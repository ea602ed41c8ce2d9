/*
 * Callback interface with one completion hook for the language screen.
 */
package unnamed;

/**
 * Told when the language screen is done.
 */
public interface LanguageListener {
    void onLanguageDone();
}
