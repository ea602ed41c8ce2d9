/*
 * Operation numbers 1 to 7 that are passed to dynamicMethod. cases lists the same numbers in
 * order, so cases[n - 1] equals n; for example, cases[NEW_BUILDER - 1] is 2.
 */
package unnamed;

/**
 * The operations that a generated message performs in its dynamicMethod, by number; cases maps a
 * number to its case label there.
 */
public final class MethodSwitchMap {
    public static final int NEW_MUTABLE_INSTANCE = 1;
    public static final int NEW_BUILDER = 2;
    public static final int BUILD_MESSAGE_INFO = 3;
    public static final int GET_DEFAULT_INSTANCE = 4;
    public static final int GET_PARSER = 5;
    public static final int GET_MEMOIZED_IS_INITIALIZED = 6;
    public static final int SET_MEMOIZED_IS_INITIALIZED = 7;

    public static final int[] cases = {1, 2, 3, 4, 5, 6, 7};

    private MethodSwitchMap() {
    }
}
