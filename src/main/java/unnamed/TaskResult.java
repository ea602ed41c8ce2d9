/*
 * Immutable result holding an enabled flag and a record; accountLinked is worked out once from the
 * record's options and is false when there are none. The record must not be null.
 */
package unnamed;

final class TaskResult {
    final boolean enabled;
    final FieldRecord record;
    final boolean accountLinked;

    private TaskResult(boolean enabled, FieldRecord record) {
        this.enabled = enabled;
        this.record = record;
        accountLinked = record.getOptions() != null && record.getOptions().isLinked();
    }

    TaskResult(boolean enabled, FieldRecord record, byte marker) {
        this(enabled, record);
    }
}
