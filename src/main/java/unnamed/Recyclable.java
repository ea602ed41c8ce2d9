/*
 * A one-method contract for pooled objects; call recycle() only once the object is no longer
 * needed.
 */
package unnamed;

/**
 * A pooled object that goes back to its pool once it is no longer used.
 */
public interface Recyclable {
    void recycle();
}
