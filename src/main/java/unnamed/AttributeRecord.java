/*
 * Record with one declared field, index 0, that holds the values; getMutableAttributeMap wraps the
 * list that mutableList returns for that field, so adds go into the record.
 */
package unnamed;

/**
 * A record of measured values.
 */
public final class AttributeRecord extends RecordBase {
    public AttributeRecord() {
        super(-1);
        declareField(0, 0, true, null);
    }

    public final void set(int index, Object value) {
        setField(index, 1, value);
    }

    /** The measured values kept in field 0, which the returned map adds to. */
    @SuppressWarnings("unchecked")
    public final AttributeMap getMutableAttributeMap() {
        return new AttributeMap(mutableList(0, (java.util.List<Object>) getField(0)));
    }

    /** Whether any value has been recorded. */
    public final boolean isPopulated() {
        return hasFields();
    }

    @Override
    public final AttributeRecord mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        // Returns this as an AttributeRecord, so merges can be chained without a cast.
        return this;
    }
}
