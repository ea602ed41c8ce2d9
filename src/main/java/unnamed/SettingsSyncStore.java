/*
 * Two sets of names: a fixed list of six synced setting keys, and the pending keys. The pending
 * keys are loaded from the SYNC preferences when the store is constructed, and the set is empty if
 * none were saved.
 */
package unnamed;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * The settings that sync, and those changed since the last sync.
 */
final class SettingsSyncStore {
    final Set<String> all = new HashSet<>(Arrays.asList("compression_mode", "start_page_content",
            "app_theme", "fullscreen", "tab_bar", "bottom_navigation"));
    /**
     * Copied into a new set so it can be changed without touching the set the preferences
     * returned.
     */
    final Set<String> pending = new HashSet<>(
            ServiceLocator.getSharedPreferences(PrefFiles.SYNC).getStringSet("pending_settings", new HashSet<String>()));
}
