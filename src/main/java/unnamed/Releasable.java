/*
 * Something held open, which the holder gives back by calling release.
 */
package unnamed;

public interface Releasable {

    void release();
}
