/*
 * Callback with one no-argument method; BasePopupMenu runs it when its popup is dismissed.
 */
package unnamed;

public interface ActionListener {
    void onAction();
}
