/*
 * A RecordBase with one declared field, index 0, which holds the list of VisitRecord.
 */
package unnamed;

import java.util.List;

/**
 * The page visit records of a statistics record.
 */
public final class VisitBatch extends RecordBase {
    public VisitBatch() {
        super(-1);
        declareField(0, 0, true, null);
    }

    @SuppressWarnings("unchecked")
    public final List<VisitRecord> getRecords() {
        return (List<VisitRecord>) getField(0);
    }

    public final void setRecords(List<VisitRecord> records) {
        // The second argument is 0 for null and 1 otherwise, the same rule VisitRecord.put uses.
        setField(0, records == null ? 0 : 1, records);
    }
}
