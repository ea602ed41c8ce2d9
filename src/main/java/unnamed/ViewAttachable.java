package unnamed;

import android.view.ViewGroup;

/**
 * Attached to a parent with a listener, and detached again.
 */
public interface ViewAttachable {

    void attach(ViewGroup parent, ViewListener listener);

    void detach();

}
