/*
 * Gives callers one interface for counting shows, clicks, values and resets, with two subclasses
 * that write straight into a stats object; the counter holds no counts itself, so all counters
 * wrapping the same stats add to the same totals.
 */
package unnamed;

/**
 * Counts what happens to one preference in the stats it writes to.
 */
public abstract class PreferenceCounter {
    public abstract void recordShown();

    public abstract void recordClicked();

    public abstract void recordValue(Object value);

    public abstract void recordReset();

    /**
     * Always makes a general counter; a SystemCounter is made only through its own constructor.
     */
    public static PreferenceCounter wrap(GeneralPreferenceStats stats) {
        return new GeneralCounter(stats);
    }

    public static final class GeneralCounter extends PreferenceCounter {
        private final GeneralPreferenceStats stats;

        public GeneralCounter(GeneralPreferenceStats stats) {
            this.stats = stats;
        }

        @Override
        public void recordShown() {
            // Increments the field on the wrapped stats object itself, so the change is visible to
            // whoever holds that object.
            stats.shown++;
        }

        @Override
        public void recordClicked() {
            stats.clicked++;
        }

        @Override
        public void recordValue(Object value) {
            stats.values.add(value);
        }

        @Override
        public void recordReset() {
            stats.resets++;
        }
    }

    public static final class SystemCounter extends PreferenceCounter {
        private final SystemPreferenceStats stats;

        public SystemCounter(SystemPreferenceStats stats) {
            this.stats = stats;
        }

        @Override
        public void recordShown() {
            stats.shown++;
        }

        @Override
        public void recordClicked() {
            stats.clicked++;
        }

        @Override
        public void recordValue(Object value) {
            stats.values.add(value);
        }

        @Override
        public void recordReset() {
            stats.resets++;
        }
    }
}
