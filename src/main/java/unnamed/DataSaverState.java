/*
 * Three data saver states: off, on, and forced.
 */
package unnamed;

public enum DataSaverState {
    OFF, ON, FORCED
}
