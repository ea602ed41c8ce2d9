/*
 * Retry handler for the load-error dialog: on the positive result it restarts, as a reload, the
 * load recorded in the view's pending fields. A null delegate is reported as a non-fatal error
 * instead.
 */
package com.opera.android.browser.obml;

import unnamed.DialogResult;
import unnamed.DialogCallback;
import unnamed.ErrorReporter;
import unnamed.NonFatalError;

final class OBMLView$4 implements DialogCallback {
    final OBMLView view;

    OBMLView$4(OBMLView view) {
        this.view = view;
    }

    @Override
    public final void onResult(int result) {
        if (result == DialogResult.POSITIVE) {
            if (this.view.delegate == null) {
                ErrorReporter.report(new NonFatalError("Null delegate"));
            } else {
                // The pending fields are those last stored by startLoad, so the retry repeats that
                // request, post data included.
                OBMLView.retryLoad(this.view, this.view.pendingOffset, this.view.pendingIsNavigation,
                        this.view.pendingUrl, this.view.pendingReferrer, this.view.pendingHandle,
                        this.view.pendingPostData, this.view.pendingLoadType);
            }
        }
    }
}
