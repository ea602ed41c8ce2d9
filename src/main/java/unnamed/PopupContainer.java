/*
 * Holds at most one attached popup view inside a container and tells visibility listeners when it
 * goes away. The popup can leave by detaching itself, which onDetached notices, or through
 * dismiss, which detaches it directly.
 */
package unnamed;

import android.view.ViewGroup;

import java.util.Iterator;

public final class PopupContainer implements ViewListener {
    public final ViewGroup container;
    final ListenerList<VisibilityListener3> listeners;
    public ViewAttachable popup;

    PopupContainer(ViewGroup container) {
        this.listeners = new ListenerList<>();
        this.container = container;
    }

    @Override
    public final void onDetached(ViewAttachable view) {
        // Only the current popup counts; the detach of a popup that was already replaced or
        // dismissed is ignored.
        if (popup == view) {
            popup = null;
            notifyVisibility(false);
        }
    }

    /**
     * Returns false when no popup is shown; notify false hides it without the listeners reacting.
     */
    public final boolean dismiss(boolean notify) {
        boolean dismissed = false;
        if (popup != null) {
            ViewAttachable current = popup;
            // Cleared before detach, so any onDetached call that detach triggers finds no match
            // and does not notify a second time.
            popup = null;
            current.detach();
            if (notify) {
                notifyVisibility(false);
            }

            dismissed = true;
        }

        return dismissed;
    }

    public final void notifyVisibility(boolean visible) {
        Iterator iterator = listeners.iterator();

        while (iterator.hasNext()) {
            final VisibilityListener3 listener = (VisibilityListener3) iterator.next();
            listener.onVisibilityChanged(visible);
        }

    }
}
