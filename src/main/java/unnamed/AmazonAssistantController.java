/*
 * Lets callers queue an enable prompt for the assistant and report whether it can run, which
 * depends on the browser UI manager not showing anything. Session listeners are held in a set. The
 * first listener added installs a single StateChangeListener on the UI manager, and that listener
 * pauses or resumes every session listener as visibility changes. Removing the last listener
 * detaches it again.
 */
package unnamed;

import com.opera.android.amazon.EnableAmazonAssistantDialogSheet;

public final class AmazonAssistantController implements AmazonAssistantPresenter {
    /**
     * Read by StateChangeListener, which iterates it to fan pause and resume calls out to every
     * listener.
     */
    final ListenerSet<AmazonAssistantSessionListener>
      listeners;
    private VisibilityObserver stateListener;
    private final BrowserActivity services;

    @Override
    public final void addPromptCallback(Consumer<AmazonAssistantChoice> callback) {
        // The dialog result arrives through EnableDialogResultHandler and is cast back to the
        // choice type before it reaches the caller's consumer.
        this.services.uiManager.sheetQueue.enqueue(EnableAmazonAssistantDialogSheet.createSheet(new
        	EnableDialogResultHandler(this, choice -> callback.accept((AmazonAssistantChoice) choice))));
    }

    @Override
    public final boolean isAvailable() {
        return !this.services.uiManager.isShowing();
    }

    public AmazonAssistantController(BrowserActivity browserServices) {
        this.listeners = new ListenerSet<>();
        this.services = browserServices;
    }

    @Override
    public final void addListener(AmazonAssistantSessionListener
    	listener) {
        if (this.listeners.add(listener)) {
            // Observe the UI only while there is at least one listener
            if (this.stateListener == null) {
                this.stateListener = new StateChangeListener(this,
                	(byte) 0);
                this.services.uiManager.addObserver(this.stateListener);
            }
            // A listener added while the UI manager is showing is paused right away rather than
            // waiting for the next visibility change.
            if (!isAvailable()) {
                listener.onPause();
            }
        }
    }

    @Override
    public final void removeListener(AmazonAssistantSessionListener
    	listener) {
        if (this.listeners.remove(listener) && this.listeners
        	.size == 0) {
            if (this.stateListener != null) {
                this.services.uiManager.removeObserver(this.stateListener);
                this.stateListener = null;
            }
        }
    }
}
