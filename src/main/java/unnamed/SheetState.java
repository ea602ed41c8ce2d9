/*
 * Plain int constants 0 to 3, in the order a sheet passes through them; the class cannot be
 * instantiated.
 */
package unnamed;

/**
 * The states a sheet goes through: hidden, showing (animating in), shown and hiding.
 */
public final class SheetState {
    public static final int HIDDEN = 0;
    public static final int SHOWING = 1;
    public static final int SHOWN = 2;
    public static final int HIDING = 3;

    private SheetState() {
    }
}
