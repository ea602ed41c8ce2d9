/*
 * Single query that reports whether something is open.
 */
package unnamed;

public interface Openable {
  boolean isOpen();
}
