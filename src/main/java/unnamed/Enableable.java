/*
 * Single query that reports whether something is enabled.
 */
package unnamed;

public interface Enableable {
  boolean isEnabled();
}
