/*
 * Int constants 0 to 2 in load order: first data, then loaded, then finished. The class cannot be
 * instantiated.
 */
package unnamed;

/**
 * Stages of a page load, posted with the time since the load started.
 */
public final class LoadPhase {
    public static final int FIRST_DATA = 0;
    public static final int LOADED = 1;
    public static final int FINISHED = 2;

    private LoadPhase() {
    }
}
