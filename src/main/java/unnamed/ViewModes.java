/*
 * Int constants DEFAULT 0 and ALTERNATE 1, in a class that cannot be instantiated.
 */
package unnamed;

/**
 * Fill modes of ad views.
 */
final class ViewModes {
    static final int DEFAULT = 0;
    static final int ALTERNATE = 1;

    private ViewModes() {
    }
}
