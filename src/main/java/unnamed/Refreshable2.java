/*
 * Single-method contract for anything that can refresh itself.
 */
package unnamed;

public interface Refreshable2 {
  void refresh();
}
