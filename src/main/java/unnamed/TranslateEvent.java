/*
 * Immutable event carrying a language string, set once at construction.
 */
package unnamed;

public class TranslateEvent {
    public final String language;

    public TranslateEvent(String language) {
        this.language = language;
    }
}
