/*
 * Three ways an origin can be got, carried by OriginEvent.
 */
package unnamed;

public enum OriginGetter {
    LOCAL, CACHED, REMOTE
}
