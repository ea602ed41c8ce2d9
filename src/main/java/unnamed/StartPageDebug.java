/*
 * Holds a single static debug switch, false until something sets it.
 */
package unnamed;

final class StartPageDebug {
    /** Shows the start page even where it would otherwise be left out. */
    static boolean forceShow;

    private StartPageDebug() {
    }
}
