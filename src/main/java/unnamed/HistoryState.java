/*
 * Holds mutable fields that are filled in while a timed load runs, plus a list of entry batches
 * whose size drives requestCount. The static helpers take the state as an argument: get and set
 * touch the single first entry, add appends to the list, and flush hands the object to EventBus
 * unchanged.
 */
package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Statistics of one timed page load: its timing, the resource batches reported while it ran, and
 * the request count. It is posted on the event bus when the load is reported or flushed.
 */
public class HistoryState {
    public final TimedRequest request;
    public final String name;
    public final int timeout;
    public String identifier;
    public TypeDescriptor priority;
    public String context;
    public long timeSent;
    public long timeResponseReceived;
    public long timeLoadFinished;
    public Boolean success;
    public int requestCount;
    public EnumValueEntry first;
    public final List<EnumValueEntry> entries = new ArrayList<>();

    public HistoryState(TimedRequest request, String name, int timeout) {
        this.request = request;
        this.name = name;
        this.timeout = timeout;
    }

    public static EnumValueEntry get(HistoryState state) {
        return state.first;
    }

    public static void set(HistoryState state, EnumValueEntry entry) {
        state.first = entry;
    }

    public static void add(HistoryState state, EnumValueEntry entry) {
        // Keeps requestCount in step with the list: each call adds one to both, so after three
        // calls both are 3, unless requestCount is written directly.
        state.entries.add(entry);
        state.requestCount++;
    }

    /**
     * Posts the state as it stands, for a load that ends without a report.
     */
    public static void flush(HistoryState state) {
        // Fields that were never set still hold their defaults here, such as 0 for the times and
        // null for success.
        EventBus.post(state);
    }
}
