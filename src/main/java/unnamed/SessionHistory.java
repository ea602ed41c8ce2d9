/*
 * One slot for each render mode, kept in an EnumMap. Putting a state for a mode replaces the
 * earlier one, and get returns null for a mode that was never put.
 */
package unnamed;

import java.util.EnumMap;
import java.util.Map;

/**
 * The saved state of a history entry's page, one for each render mode.
 */
public final class SessionHistory {
    private final Map<RenderMode, Object> states = new EnumMap<>(RenderMode.class);

    public Object get(RenderMode mode) {
        return states.get(mode);
    }

    public void put(RenderMode mode, Object state) {
        states.put(mode, state);
    }
}
