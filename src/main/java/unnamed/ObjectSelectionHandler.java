/*
 * Receives the tag of a chosen popup item; onAction runs on dismissal.
 */
package unnamed;

public interface ObjectSelectionHandler extends ActionListener {
    boolean onSelect(Object tag);
}
