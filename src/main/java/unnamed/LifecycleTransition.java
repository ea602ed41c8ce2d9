/*
 * Two constants that name a move to the foreground or to the background.
 */
package unnamed;

public enum LifecycleTransition {
    GoingForeground,
    GoingBackground
}
