/*
 * Int constants for the action bar's mode; the class cannot be instantiated.
 */
package unnamed;

/**
 * The modes of the action bar.
 */
final class ActionBarModes {
    static final int NORMAL = 0;
    static final int FIND_IN_PAGE = 1;

    private ActionBarModes() {
    }
}
