/*
 * Maps loading events to a visible state and pushes that state to the loading view; hiding also
 * forgets the tabs held in the pending set.
 */
package unnamed;

import com.opera.android.LoadingView;

import java.util.HashSet;
import java.util.Set;

/**
 * Shows the loading view while the page loads.
 */
final class LoadingIndicator {
    private final BrowserActivity activity;
    final Set<Tab> pending = new HashSet<>();
    TabList tabs;
    LoadingView view;

    LoadingIndicator(BrowserActivity activity) {
        this.activity = activity;
    }

    final boolean toState(LoadingEvent event) {
        return event.loading;
    }

    final void show(boolean visible) {
        if (!visible) {
            pending.clear();
        }
        // Until the view exists, the state is dropped; no field keeps it for later.
        if (view != null) {
            view.setState(visible);
        }
    }
}
