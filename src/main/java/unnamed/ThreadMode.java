/*
 * One mode, Main, for delivery on the main thread.
 */
package unnamed;

/**
 * The thread on which a subscriber receives its events.
 */
public enum ThreadMode {
    Main
}
