/*
 * One method only, so a lambda can supply the check.
 */
package unnamed;

/**
 * Tells whether a feature can be used now.
 */
interface AvailabilityChecker {
    boolean isAvailable();
}
