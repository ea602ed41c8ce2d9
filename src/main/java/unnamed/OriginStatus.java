/*
 * The two outcomes of an origin lookup, carried by OriginEvent.
 */
package unnamed;

public enum OriginStatus {
    SUCCEEDED, FAILED
}
