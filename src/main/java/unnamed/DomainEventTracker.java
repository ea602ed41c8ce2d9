/*
 * A single shared instance holds the set of event names already reported and the domain config,
 * which starts empty. Callers add names to trackedEvents themselves; the set has no locking of its
 * own.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

/**
 * Holds the domain rules in force and the events already reported, so each is reported once.
 */
public final class DomainEventTracker {
    private static final DomainEventTracker INSTANCE = new DomainEventTracker();
    public final Set<String> trackedEvents = new HashSet<>();
    private final DomainEventConfig config = DomainEventConfig.empty();

    private DomainEventTracker() {
    }

    public static DomainEventTracker getInstance() {
        return INSTANCE;
    }

    public DomainEventConfig getConfig() {
        return config;
    }
}
