/*
 * Three stages: nothing yet, created, and destroyed; LifecycleState starts at NONE.
 */
package unnamed;

public enum LifecycleStage {
    NONE,
    CREATED,
    DESTROYED
}
