/*
 * Integer constants starting at 1; the class cannot be instantiated.
 */
package unnamed;

/**
 * The layouts of the main menu, as the menu layout setting stores them.
 */
public final class MenuLayout {
    public static final int FULL = 1;
    public static final int COMPACT = 2;

    private MenuLayout() {
    }
}
