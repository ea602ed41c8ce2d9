/*
 * Package-visible counters that start at zero, plus an initially empty list of chosen values.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * How often a system preference was shown, clicked and reset, and the values chosen for it.
 */
public final class SystemPreferenceStats {
    int shown;
    int clicked;
    int resets;
    final List<Object> values = new ArrayList<>();
}
