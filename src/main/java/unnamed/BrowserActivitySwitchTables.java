/*
 * A static table only; the private constructor keeps it from being instantiated.
 */
package unnamed;

/**
 * Maps a {@link FragmentOperationType}, less one, to 1 for a replace or 2 for an add.
 */
final class BrowserActivitySwitchTables {
    static final int[] fragmentOperations = {1, 2, 2};

    private BrowserActivitySwitchTables() {
    }
}
