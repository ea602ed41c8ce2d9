/*
 * Static helpers for statistics reports: random ids for reports, and writing report fields into a
 * record's header.
 */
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
        // Removing the four dashes turns the 36-character UUID text into 32 hex digits; the US
        // locale keeps lowercasing independent of the device language.
        return UUID.randomUUID().toString().replace("-", "").toLowerCase(Locale.US);
    }

    /**
     * Puts the report part of a record in its header: whether the app was active recently, and
     * the date it first started.
     */
    static void fillReport(FieldRecord record, boolean recentlyActive, String firstStartDate) {
        // The header is created if the record has none yet, so the two fields are never written to
        // a missing header.
        HeaderBlock header = record.getOrCreateHeader();
        header.updateField(0, recentlyActive);
        header.updateField(1, firstStartDate);
    }
}
