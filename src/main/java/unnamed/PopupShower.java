/*
 * Shows a view-based popup; PopupShowers obtains it from the context.
 */
package unnamed;

public interface PopupShower {

    void show(ViewAttachable viewAttachable);
}
