/*
 * Mutable holder whose two fields stay null until set.
 */
package unnamed;

import org.json.JSONObject;

/**
 * The setup of native crash reporting: the data that crash reports carry and the callback told
 * about them.
 */
public final class BreakpadConfig {
    public JSONObject data;
    public BreakpadConfigCallback callback;
}
