/*
 * Tells whether text is selected on the active OBML page; the constructor argument is ignored.
 */
package unnamed;

import com.opera.android.browser.obml.OBMLView;

/**
 * Text selection on OBML pages; the selection itself lives in native code.
 */
public final class ObmlSelectionDelegate implements SelectionDelegate {
    public ObmlSelectionDelegate(byte unused) {
    }

    /** Whether a text selection is shown over the active page. */
    public boolean isActive() {
        OBMLView view = OBMLView.getActiveView();
        // False when no page is active.
        return view != null && view.activeSelection != null;
    }
}
