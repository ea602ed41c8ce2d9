/*
 * notifyChanged records the configuration and passes it to every registered listener, in the order
 * they were added.
 */
package unnamed;

import android.content.res.Configuration;

import java.util.ArrayList;
import java.util.List;

/**
 * Hands configuration changes of the activity on to the views that lay themselves out by them.
 */
public final class ConfigChangeNotifier {
    /**
     * Hears configuration changes.
     */
    public interface Listener {
        void onConfigurationChanged(Configuration configuration);
    }

    private final List<Listener> listeners = new ArrayList<>();
    private Configuration configuration;

    public final void addListener(Listener listener) {
        listeners.add(listener);
    }

    public final void removeListener(Listener listener) {
        listeners.remove(listener);
    }

    /** The last configuration, or null before the first. */
    public final Configuration getConfiguration() {
        return configuration;
    }

    final void notifyChanged(Configuration configuration) {
        // A copy is stored, so later changes to the caller's object do not alter getConfiguration;
        // listeners still get the caller's object itself.
        this.configuration = new Configuration(configuration);
        // Looping over a copy lets a listener remove itself during the call.
        for (Listener listener : new ArrayList<>(listeners)) {
            listener.onConfigurationChanged(configuration);
        }
    }
}
