/*
 * Shows one ManagedDialog at a time and reports its dismissal back to UiManager. show2 wraps the
 * dialog's existing dismiss and cancel listeners with its own. It then shows the dialog either as
 * a fragment through FragmentShower or as a plain platform Dialog. The dialog field doubles as the
 * showing flag: show2 sets it, and the first dismiss callback clears it, posts the DismissCallback
 * notification, then chains to the original listener.
 */
package unnamed;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.DialogInterface.OnDismissListener;

public final class DialogPresenter {
    final DismissCallback dismissCallback;
    FragmentShower fragmentShower;
    ManagedDialog dialog;

    DialogPresenter(DismissCallback dismissCallback, FragmentShower fragmentShower) {
        this.dismissCallback = dismissCallback;
        this.fragmentShower = fragmentShower;
    }

    /**
     * Existing listeners are read once here, so they must be set on the dialog before this call;
     * setting them later replaces the wrappers.
     */
    final void show2(ManagedDialog dialog, final DialogProvider dialogProvider) {
        this.dialog = dialog;

        final OnDismissListener dismissListener = dialog.getOnDismissListener();
        if (dismissListener != null) dialog.setOnDismissListener(null);
        dialog.setOnDismissListener(new OnDismissListener() {

            @Override
            public final void onDismiss(DialogInterface dialogInterface) {
                // A null interface or an already cleared field is a stale or repeated callback and
                // is ignored, so onDismissed fires at most once per show2.
                if (dialogInterface != null && DialogPresenter.this.dialog != null) {
                    final ManagedDialog dismissed = DialogPresenter.this.dialog;
                    // Cleared before notifying, so isShowing is already false when UiManager
                    // reacts and may present the next dialog.
                    DialogPresenter.this.dialog = null;
                    ThreadChecker.post(new Runnable() {
                        @Override
                        public final void run() {
                            dismissCallback.onDismissed(dismissed);
                        }
                    });
                    if (dismissListener != null) dismissListener.onDismiss(dialogInterface);
                }
            }
        });

        final OnCancelListener cancelListener = dialog.getOnCancelListener();
        if (cancelListener != null) dialog.setOnCancelListener(null);
        dialog.setOnCancelListener(new OnCancelListener() {

            @Override
            public final void onCancel(DialogInterface dialogInterface) {
                // Cancelling withdraws the provider from the dialog queue; the presenter state
                // itself is reset by the dismiss that follows the cancel.
                dialogProvider.dismiss();
                if (cancelListener != null) cancelListener.onCancel(dialogInterface);
            }
        });

        // Fragments go through FragmentShower under a fixed tag; platform Dialog instances are
        // shown directly.
        if (dialog instanceof BaseDialogFragment) {
            fragmentShower.showFragment((BaseDialogFragment) dialog, "ui-dialog-fragment");
        } else if (dialog instanceof Dialog) {
            ((Dialog) dialog).show();
        }
    }

    final boolean isShowing() {
        return dialog != null;
    }
}
