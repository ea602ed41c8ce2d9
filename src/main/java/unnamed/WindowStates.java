/*
 * Converts native sync window states into these zero-based constants.
 */
package unnamed;

/**
 * How a synced window was shown. Native sync numbers them normal 1, minimized 2, maximized 3 and
 * full screen 4.
 */
public final class WindowStates {
    public static final int NORMAL = 0;
    public static final int MINIMIZED = 1;
    public static final int MAXIMIZED = 2;
    public static final int FULLSCREEN = 3;

    private WindowStates() {
    }

    public static int fromNative(int state) {
        // Native 2 to 4 drop by one, so 3 becomes MAXIMIZED (2); 1 and out-of-range values fall to
        // NORMAL.
        return state >= 2 && state <= 4 ? state - 1 : NORMAL;
    }
}
