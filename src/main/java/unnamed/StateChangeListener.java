/*
 * Visibility observer that the controller installs on the UI manager. At each change it reads the
 * controller's listener set, pausing every listener when the flag is true and resuming every one
 * when it is false.
 */
package unnamed;

import java.util.Iterator;

final class StateChangeListener implements VisibilityObserver {
	final AmazonAssistantController owner;

    private StateChangeListener(AmazonAssistantController owner) {
        this.owner = owner;
    }

    /**
     * The extra byte is ignored; this constructor only delegates.
     */
    StateChangeListener(AmazonAssistantController 
    	amazonAssistantController, byte b) {
        this(amazonAssistantController);
    }

    @Override
    public final void onVisibilityChanged(boolean flag) {
        if (flag) {
            Iterator<AmazonAssistantSessionListener> it = owner.listeners.iterator
            	();
            while (it.hasNext()) {
                it.next().onPause();
            }
        } else {
            Iterator<AmazonAssistantSessionListener> it = owner.listeners.iterator
            	();
            while (it.hasNext()) {
                it.next().onResume();
            }
        }
    }
}
