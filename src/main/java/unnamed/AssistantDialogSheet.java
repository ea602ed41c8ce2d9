/*
 * Sheet wrapper for the enable dialog: create builds an instance and configures it through
 * SheetView.setUp, and a cancelled dismissal clears the dialog content's listener before the base
 * dismissal runs.
 */
package unnamed;

import com.opera.android.amazon.EnableAmazonAssistantDialogSheet;

public final class AssistantDialogSheet extends SheetView {
    public static SheetView create(int layoutId, SheetLifecycleListener sheetLifecycleListener,
    	SheetParams sheetParams) {
        AssistantDialogSheet amazonAssistantEnableDialogSheet = new
        	AssistantDialogSheet();
        SheetView.setUp(amazonAssistantEnableDialogSheet, layoutId,
        	sheetLifecycleListener, sheetParams);
        return amazonAssistantEnableDialogSheet;
    }

    @Override
    protected final void onDismiss(boolean cancelled) {
        // content must be an EnableAmazonAssistantDialogSheet here, or the cast throws.
        if (cancelled) {
            EnableAmazonAssistantDialogSheet.clearListener((EnableAmazonAssistantDialogSheet) this.content);
        }
        super.onDismiss(cancelled);
    }
}
