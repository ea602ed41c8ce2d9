/*
 * Holds one statistics record, which OspController creates on the first newRecord call and which
 * is reused after that. getRecord returns null until newRecord has run.
 */
package unnamed;

/**
 * Holds the statistics record being filled in, with the stats kept for it.
 */
class RecordHolder extends StatsProvider {
    FieldRecord record;

    final FieldRecord getRecord() {
        return this.record;
    }

    /**
     * The record being filled in, made when there is none yet.
     */
    final FieldRecord newRecord() {
        if (this.record == null) {
            this.record = OspController.createRecord();
        }
        return this.record;
    }
}
