/*
 * Fixes the set of themes; each carries whether its view draws a top shadow, which is true only
 * for PURPLE.
 */
package unnamed;

/**
 * The color themes of the browser interface. The amethyst (purple) theme draws a shadow under the
 * top of the root view.
 */
public enum Theme {
    RED(false),
    BLUE(false),
    PURPLE(true),
    GREEN(false),
    HOKI(false),
    ECLIPSE(false),
    DARK(false);

    public final boolean shadowEnabled;

    Theme(boolean shadowEnabled) {
        this.shadowEnabled = shadowEnabled;
    }
}
