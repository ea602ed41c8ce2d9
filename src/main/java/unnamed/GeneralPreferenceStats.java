/*
 * Counters start at zero and values starts empty. values keeps every choice in the order added,
 * duplicates included.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How often a preference was shown, clicked and reset, and the values chosen for it.
 */
public final class GeneralPreferenceStats {
    int shown;
    int clicked;
    int resets;
    final List<Object> values = new ArrayList<>();
}
