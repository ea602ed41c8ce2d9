/*
 * Holder of int constants that cannot be instantiated.
 */
package unnamed;

/**
 * Values shared by the tab views: the page security levels, the initial load progress and the
 * default layout mode.
 */
public final class ViewConstants {
    /**
     * INSECURE, INITIAL and DEFAULT_LAYOUT all equal 0, so a value alone does not tell which group
     * it came from.
     */
    public static final int INSECURE = 0;
    public static final int SECURE = 1;
    public static final int INITIAL = 0;
    public static final int DEFAULT_LAYOUT = 0;

    private ViewConstants() {
    }
}
