/*
 * A record block whose mergeFrom returns itself with its own type, so merges can be chained.
 */
package unnamed;

/**
 * A counter record held by a statistics record.
 */
public final class CounterRecord extends RecordBase {
    public CounterRecord() {
        super(-1);
    }

    @Override
    public final CounterRecord mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
