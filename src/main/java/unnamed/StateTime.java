/*
 * Mutable timer for one ActivityState: timeSpentMs sums closed spans, and startedAtMs marks an
 * open span, with 0 meaning none.
 */
package unnamed;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

final class StateTime {
    public final ActivityState state;
    public long timeSpentMs;
    public long startedAtMs;

    StateTime(ActivityState state) {
        this.state = state;
    }

    @Override
    public final String toString() {
        // Seconds are truncated, so 1999 ms prints as 1 s; Locale.US fixes the number format.
        return String.format(Locale.US,
                "InStateTime { state: %s; timeSpent: %d s; startedAt: %d s; }",
                this.state.name(), TimeUnit.MILLISECONDS.toSeconds(this.timeSpentMs),
                TimeUnit.MILLISECONDS.toSeconds(this.startedAtMs));
    }
}
