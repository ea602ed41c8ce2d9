/*
 * Implementations supply now(); current() only delegates to it.
 */
package unnamed;

/**
 * The source of the current time in milliseconds, replaceable where time must be controlled.
 */
public interface Clock {
    long now();

    default long current() {
        return now();
    }
}
