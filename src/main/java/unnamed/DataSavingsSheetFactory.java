/*
 * A sheet view made through create, which sets it up with the given layout, listener and params.
 */
package unnamed;

import com.opera.android.browser.TemporaryDisableDataSavingsPopup;

/**
 * Sheet wrapper for the data savings popup; a real dismissal is reported to the popup's listener.
 */
public final class DataSavingsSheetFactory extends SheetView {
    public static SheetView create(int layoutId, SheetLifecycleListener lifecycleListener, SheetParams sheetParams) {
        DataSavingsSheetFactory view = new DataSavingsSheetFactory();
        SheetView.setUp(view, layoutId, lifecycleListener, sheetParams);
        return view;
    }

    @Override
    protected final void onDismiss(boolean dismissed) {
        // Only a real dismissal notifies the popup held as content; in either case the base class
        // handles the dismiss afterwards.
        if (dismissed) {
            TemporaryDisableDataSavingsPopup.notifyDismissal((TemporaryDisableDataSavingsPopup) this.content);
        }
        super.onDismiss(dismissed);
    }
}
