/*
 * One method only, so an implementation can be written as a lambda.
 */
package unnamed;

/**
 * Decides whether a candidate ad is taken; returns it, or null when it is refused.
 */
interface AdSelector {
    AdItem select(AdItem candidate);
}
