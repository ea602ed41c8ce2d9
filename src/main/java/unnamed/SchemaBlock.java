/*
 * A RecordBase whose set writes one value by index through setField, always passing 1 as the
 * middle argument. mergeFrom returns SchemaBlock so calls can be chained.
 */
package unnamed;

/**
 * The schema part of a statistics record: numbered feature switches.
 */
public final class SchemaBlock extends RecordBase {
    public SchemaBlock() {
        super(-1);
    }

    public final void set(int index, Object value) {
        setField(index, 1, value);
    }

    @Override
    public final SchemaBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
