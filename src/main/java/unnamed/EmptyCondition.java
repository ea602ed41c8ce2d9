/*
 * Single query that decides whether the empty-state view is shown.
 */
package unnamed;

public interface EmptyCondition {
  boolean isEmpty();
}
