/*
 * obtain keeps one process-wide registry keyed by string and is synchronized on the class, so
 * concurrent callers asking for the same key get a single instance. Nothing here removes an entry.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.function.Supplier;

/**
 * The session's sync task. Instances are shared by key: the first call for a key makes one.
 */
public final class SyncTask {
    private static final Map<String, Object> instances = new HashMap<>();
    public final BundleStore session;

    public SyncTask(BundleStore session) {
        this.session = session;
    }

    public static synchronized Object obtain(String key, Supplier<?> factory) {
        Object instance = instances.get(key);
        // If the factory returns null, null is stored, which reads as absent, so the factory runs
        // again on the next call.
        if (instance == null) {
            instance = factory.get();
            instances.put(key, instance);
        }
        return instance;
    }
}
