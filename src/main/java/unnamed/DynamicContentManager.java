/*
 * Adds static subscription bookkeeping to DynamicContent. The map is shared by every content type
 * and guarded by the class lock.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * Dynamic content that manages its own data (see {@link DynamicContent}), and the record of the
 * content types the app takes from the server, with the format version of each.
 */
public abstract class DynamicContentManager extends DynamicContent {
    /**
     * Holds one version per type; subscribing a type again replaces its version.
     */
    private static final Map<DynamicContentType, Integer> subscriptions = new EnumMap<>(DynamicContentType.class);

    protected DynamicContentManager(DynamicContentType type, BookmarkFile category, String fileName, int version) {
        super(type, category, fileName, version);
    }

    /** Asks for content of the type in the given format version. */
    public static synchronized void subscribe(DynamicContentType type, int version) {
        subscriptions.put(type, version);
    }

    /** The content types asked for, with their versions. */
    public static synchronized Map<DynamicContentType, Integer> getSubscriptions() {
        // Returns a copy, so callers can iterate without holding the lock.
        return new EnumMap<>(subscriptions);
    }
}
