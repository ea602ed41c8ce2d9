/*
 * A record type whose mergeFrom returns itself typed as FieldValue, so merged calls chain without
 * a cast.
 */
package unnamed;

/**
 * One named value of a statistics message's value map.
 */
public final class FieldValue extends RecordBase {
    public FieldValue() {
        super(-1);
    }

    @Override
    public final FieldValue mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
