/*
 * A page controller can be shown on an activity, attached to a parent view with a callback, or
 * cancelled.
 */
package unnamed;

import android.app.Activity;
import android.view.ViewGroup;

/**
 * A controller that a page starts over its content, such as text selection: it shows itself,
 * attaches its view, and can be cancelled.
 */
public interface ControllerListener {
    void show(Activity activity);

    void attach(ViewGroup parent, ViewListener callback);

    void cancel();
}
