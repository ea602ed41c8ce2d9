/*
 * One method with no arguments, called when the deferred work should run.
 */
package unnamed;

/**
 * Work to run later, with no argument and no result.
 */
interface VoidCallback {
    void invoke();
}
