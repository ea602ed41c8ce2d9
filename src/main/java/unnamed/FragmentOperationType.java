/*
 * Int codes for how an operation places its fragment. REPLACE is the builder's default, and the
 * private constructor prevents instances.
 */
package unnamed;

/**
 * How a fragment operation puts its fragment in the container; the values index
 * {@link BrowserActivitySwitchTables#fragmentOperations} from 1.
 */
final class FragmentOperationType {
    static final int REPLACE = 1;
    static final int ADD = 2;
    static final int OVERLAY = 3;

    private FragmentOperationType() {
    }
}
