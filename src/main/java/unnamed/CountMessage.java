/*
 * Record with one slot, index 0, holding a long count that setCount stores and mergeFrom combines.
 */
package unnamed;

public final class CountMessage extends RecordBase {
    private static int descriptorHash = 649156682;

    public CountMessage() {
        super(-1);
        declareField(0, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setCount(long j) {
        setField(0, 1, j);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        // mergeLong takes the other record's value first, and a null result leaves this count
        // untouched. other must be a CountMessage or the cast throws.
        Long l = mergeLong((Long) ((CountMessage) other).getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        return this;
    }
}
