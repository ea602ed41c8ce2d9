/*
 * Keeps the application context and a map from slot or component type to import callback. The
 * compression mode defaulter is registered under COMPRESSION_MODE_AUTO at construction.
 */
package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/**
 * App-wide components: the application context and the callback kept for each ad slot or
 * component type; the browser activity runs a component type's callback once per install.
 */
public final class AppComponent {
    final Context context;
    private final Map<Object, ImportCallback<?>> callbacks = new HashMap<>();

    public AppComponent(Context context) {
        this.context = context;
        callbacks.put(ComponentType.COMPRESSION_MODE_AUTO, new CompressionModeDefaulter());
    }

    /**
     * Null when no callback is kept for the slot or type.
     */
    @SuppressWarnings("unchecked")
    public <T extends ImportSink> ImportCallback<T> getCallback(Object key) {
        // Unchecked cast: the caller chooses T, and a wrong choice fails only later, when the
        // callback is used.
        return (ImportCallback<T>) callbacks.get(key);
    }
}
