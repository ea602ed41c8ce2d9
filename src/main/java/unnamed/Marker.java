/*
 * Empty marker interface with no methods and no behaviour.
 */
package unnamed;

public interface Marker {
}
