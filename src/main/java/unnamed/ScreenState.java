/*
 * Holds only the constant NORMAL, which is 0; no instance can be made.
 */
package unnamed;

/**
 * How the video screen is shown: normally, or with the system bars hidden.
 */
final class ScreenState {
    static final int NORMAL = 0;

    private ScreenState() {
    }
}
