/*
 * Clears saved tab state from a directory.
 */
package unnamed;

import java.io.File;

/**
 * The saved state of the tabs, one file each, that a restart restores.
 */
final class TabSessionStore {
    private TabSessionStore() {
    }

    /**
     * Deletes the saved tab state so that the next start opens no old tabs.
     */
    static void discard(File stateDir) {
        // A null directory, a path that is not a directory or a listing error gives null, and
        // nothing is deleted; otherwise only direct entries are deleted, and a non-empty
        // subdirectory stays.
        File[] files = stateDir != null ? stateDir.listFiles() : null;
        if (files != null) {
            for (File file : files) {
                file.delete();
            }
        }
    }
}
