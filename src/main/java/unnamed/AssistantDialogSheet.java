package unnamed;

import com.opera.android.amazon.EnableAmazonAssistantDialogSheet;

/**
 * Sheet wrapper that detaches the dialog's listener when dismissed with a true flag.
 */
public final class AssistantDialogSheet extends SheetView {
    public static SheetView create(int i, SheetLifecycleListener sheetLifecycleListener,
    	SheetParams sheetParams) {
        AssistantDialogSheet amazonAssistantEnableDialogSheet = new
        	AssistantDialogSheet();
        SheetView.setUp(amazonAssistantEnableDialogSheet, i,
        	sheetLifecycleListener, sheetParams);
        return amazonAssistantEnableDialogSheet;
    }

    @Override
    protected final void onDismiss(boolean z) {
        // Only a true dismissal clears the listener; the base dismissal runs in both cases, after
        // the clear.
        if (z) {
            EnableAmazonAssistantDialogSheet.clearListener((EnableAmazonAssistantDialogSheet) this.content);
        }
        super.onDismiss(z);
    }
}
