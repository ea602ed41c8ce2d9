/*
 * Shows a text selection view as a popup and ties its life to a cancelable task. show marks the
 * session blocked, creates the view, wraps a DismissingCallback in a TaskRunner and asks the popup
 * shower to show this object. attach then starts that task and adds the view. Pause, stop, detach
 * and any controller result cancel the task, while DismissingCallback undoes the view setup.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

import com.opera.android.browser.obml.ObmlTextSelectionView;

public final class SelectionPresenter implements ControllerListener, ControllerHost, Stoppable, ViewAttachable
{
    ViewListener callback;
    ObmlTextSelectionView selectionView;
    
    private final SelectionSettings settings;
    private Cancelable pendingHandle;
    
    final ControllerHost delegate;
    
    public SelectionPresenter(final ControllerHost delegate, final ControllerSettings settings) {
        super();
        this.delegate = delegate;
        // The settings must be a SelectionSettings; any other subtype throws ClassCastException
        // here.
        this.settings = (SelectionSettings)settings;
    }
    
    @Override
    public final void cancel() {
        // Clearing pendingHandle means repeated calls do nothing.
        if (this.pendingHandle != null) {
            this.pendingHandle.cancel();
            this.pendingHandle = null;
        }
    }
    
    @Override
    public final void onControllerResult(final int result, final ControllerSettings controllerSettings) {
        // The delegate hears the result before the task is cancelled.
        this.delegate.onControllerResult(result, controllerSettings);
        this.cancel();
    }
    
    @Override
    public final void show(final Activity activity) {
        ServiceLocator.getSessionTracker().setBlocker(this, true);
        this.selectionView = ObmlTextSelectionView.create(this.settings, activity, this);
        final DismissingCallback dismissingCallback = new DismissingCallback(this, this, this.settings);
        this.pendingHandle = new TaskRunner(dismissingCallback);
        PopupShowers.getPopupShower(activity).show(this);
    }
    
    @Override
    public final void attach(final ViewGroup viewGroup, final ViewListener callback) {
        this.callback = callback;
        // attach needs show to have run first, because pendingHandle and selectionView are created
        // there.
        this.pendingHandle.start(viewGroup.getContext());
        viewGroup.addView(this.selectionView);
    }
    
    @Override
    public final void detach() {
        this.cancel();
    }

    @Override
    public final void onControllerFinished(final ControllerListener controllerListener) {
        this.delegate.onControllerFinished(this);
    }
    
    @Override
    public final void onPause() {
        this.cancel();
    }
    
    @Override
    public final void onStop() {
        this.cancel();
    }
}
