/*
 * A mutable record built by setters. Numbered values go into a map through set, and the rest go
 * into typed fields, each null until its setter runs and replaced by every later call.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public final class SearchActionRecord {
    /**
     * A HashMap keyed by the boxed field number, so the order in which fields were set is not
     * kept.
     */
    private final Map<Integer, Object> values = new HashMap<>();
    private NavigationType type;
    private String transition;
    /**
     * Stored as a Flag, unlike the Boolean cached on SearchActionEvent, so a caller must convert
     * between the two.
     */
    private Flag cached;
    private EngineInfo defaultEngine;
    private EngineInfo usedEngine;
    private DataSaverState dataSaverState;
    private LaunchKind launchKind;

    /**
     * Stores the value under its field number; a later value replaces an earlier one.
     */
    public void set(int field, Object value) {
        values.put(field, value);
    }

    public void setType(NavigationType type) {
        this.type = type;
    }

    public void setTransition(String transition) {
        this.transition = transition;
    }

    public void setCached(Flag cached) {
        this.cached = cached;
    }

    public void setDefaultEngine(EngineInfo defaultEngine) {
        this.defaultEngine = defaultEngine;
    }

    public void setUsedEngine(EngineInfo usedEngine) {
        this.usedEngine = usedEngine;
    }

    public void setDataSaverState(DataSaverState dataSaverState) {
        this.dataSaverState = dataSaverState;
    }

    public void setLaunchKind(LaunchKind launchKind) {
        this.launchKind = launchKind;
    }
}
