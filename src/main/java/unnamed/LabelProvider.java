/*
 * Supplies a label; SaveClickListener compares it against the edited text.
 */
package unnamed;

public interface LabelProvider {
  String getLabel();
}
