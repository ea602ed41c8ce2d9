/*
 * Holds two strings, named primary and secondary.
 */
package unnamed;

public final class TextConfig {
    public final String primary;
    public final String secondary;

    public TextConfig(String adUnitId, String adUnitName) {
        this.primary = adUnitId;
        this.secondary = adUnitName;
    }
}
