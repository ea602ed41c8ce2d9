/*
 * Three outcomes: loaded, no ad to fill the request, or an error.
 */
package unnamed;

/**
 * How a provider load ended.
 */
public enum LoadOutcome {
    SUCCESS, NO_FILL, FAILURE
}
