/*
 * Implementations are driven in order: start gets both fragments and the completion action,
 * onLayout follows the new view's layout, and cancel abandons the transition.
 */
package unnamed;

import android.support.v4.app.Fragment;

/**
 * An animated change from one fragment to another. It starts once the new fragment is in place,
 * may wait for its first layout, and calls the given action when done unless cancelled.
 */
public interface Transition {
    void start(Fragment current, Fragment previous, Runnable onDone);

    /** The new fragment's view has been laid out. */
    void onLayout();

    /** Stops the transition; when finish is set its end state is applied first. */
    void cancel(boolean finish);
}
