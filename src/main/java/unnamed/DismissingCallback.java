/*
 * Tears down a SelectionPresenter when its controller finishes. After the base handling it removes
 * and clears the selection view, reports an empty selection, tells the delegate and the view
 * callback, and releases the session blocker that show set.
 */
package unnamed;

import android.view.ViewGroup;
import android.view.ViewParent;

import com.opera.android.browser.obml.ObmlTextSelectionView;

final class DismissingCallback extends BaseController
{
    final SelectionPresenter owner;
    
    DismissingCallback(final SelectionPresenter owner, final ControllerHost controllerHost, final ControllerSettings controllerSettings) {
        super(controllerHost, controllerSettings);
        this.owner = owner;
    }
    
    @Override
    public final void onFinished(final Cancelable cancelable) {
        super.onFinished(cancelable);
        final SelectionPresenter owner = this.owner;
        // The null check makes the teardown happen once; after selectionView is nulled, later
        // finishes do nothing.
        if (owner.selectionView != null) {
            final ViewParent parent = owner.selectionView.getParent();
            if (parent != null) {
                ((ViewGroup)parent).removeView(owner.selectionView);
            }
            final ObmlTextSelectionView selectionView = owner.selectionView;
            selectionView.clearSelection();
            // Reports no selection with zero offsets, so listeners drop any selection state.
            selectionView.selectionListener.onSelectionChanged(false, 0, 0);
            owner.selectionView = null;
            owner.delegate.onControllerFinished(owner);
            owner.callback.onDetached(owner);
            owner.callback = null;
            ServiceLocator.getSessionTracker().setBlocker(owner, false);
        }
    }
}
