/*
 * One static flag shared by the whole process. resetToolbar is the same as
 * setToolbarVisible(true), and isToolbarFloating returns the flag's negation.
 */
package unnamed;

/**
 * The state of the browser toolbar while pages scroll: shown, or floating partly off screen.
 */
public final class ScrollUtils {
    private static boolean toolbarVisible = true;

    private ScrollUtils() {
    }

    public static void setToolbarVisible(boolean visible) {
        toolbarVisible = visible;
    }

    public static void resetToolbar() {
        toolbarVisible = true;
    }

    /**
     * The toolbar floats while it is not fully shown.
     */
    public static boolean isToolbarFloating() {
        return !toolbarVisible;
    }
}
