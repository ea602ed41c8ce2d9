/*
 * Int constants 0 to 3. MenuAnimations treats TOP_LEFT and BOTTOM_LEFT as left, and TOP_LEFT and
 * TOP_RIGHT as top.
 */
package unnamed;

/**
 * The corner of the main menu that its show animation grows from.
 */
public final class MenuPivot {
    public static final int TOP_LEFT = 0;
    public static final int TOP_RIGHT = 1;
    public static final int BOTTOM_LEFT = 2;
    public static final int BOTTOM_RIGHT = 3;

    private MenuPivot() {
    }
}
