/*
 * A lazily created singleton that pairs a SessionStore over the session-restore preferences with a
 * list of entries and an on/off flag.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Saves the open tabs when the app goes to the background, for the next start.
 */
final class SessionSaver {
    private static SessionSaver instance;
    final SessionStore store;
    final List<SessionEntry> entries = new ArrayList<>();
    boolean enabled = true;

    private SessionSaver(SessionStore store) {
        this.store = store;
    }

    static synchronized SessionSaver getInstance() {
        if (instance == null) {
            // The store is built only once, from the SESSION_RESTORE preferences, on the first
            // call.
            instance = new SessionSaver(new SessionStore(ServiceLocator.getSharedPreferences(PrefFiles.SESSION_RESTORE)));
        }
        return instance;
    }
}
