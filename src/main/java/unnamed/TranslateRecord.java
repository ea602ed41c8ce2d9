/*
 * Mutable record whose language is set through its only setter.
 */
package unnamed;

public final class TranslateRecord {
    private String language;

    public void setLanguage(String language) {
        this.language = language;
    }
}
