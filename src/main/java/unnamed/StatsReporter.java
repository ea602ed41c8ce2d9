package unnamed;

import java.util.Locale;
import java.util.UUID;

/**
 * Helpers of the statistics reports.
 */
final class StatsReporter {
    private StatsReporter() {
    }

    /**
     * A new random id, as 32 lowercase hex digits.
     */
    static String generateUuid() {
        return UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
    }
}
