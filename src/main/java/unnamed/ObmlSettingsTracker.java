/*
 * Holds state for settings pages that may need a restart. enabledKeys lists the watched preference
 * keys, changed records that one of them fired, and the static activeCount counts tracked
 * fragments that are alive.
 */
package unnamed;

import java.util.HashSet;
import java.util.Set;

public final class ObmlSettingsTracker {
    boolean changed;
    final Set<String> enabledKeys = new HashSet<>();

    static int activeCount = 0;

    public ObmlSettingsTracker() {
        this.enabledKeys.add("obml_text_size");
        this.enabledKeys.add("text_wrap");
        this.enabledKeys.add("obml_single_column_view");
        this.enabledKeys.add("image_mode");
        this.enabledKeys.add("image_mode_turbo");
        this.enabledKeys.add("obml_ad_blocking");
    }
}
