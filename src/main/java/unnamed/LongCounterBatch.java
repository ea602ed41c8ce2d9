/*
 * Record of ten slots, indices 0 to 9, each declared with false as the third argument and no
 * default, which mergeFrom treats as Long values. It declares no setters of its own. Its slots
 * change here through the merge, which folds in another LongCounterBatch slot by slot.
 */
package unnamed;

public final class LongCounterBatch extends RecordBase {
    private static int descriptorHash = -642679480;

    public LongCounterBatch() {
        super(1);
        declareField(0, 0, false, null);
        declareField(1, 0, false, null);
        declareField(2, 0, false, null);
        declareField(3, 0, false, null);
        declareField(4, 0, false, null);
        declareField(5, 0, false, null);
        declareField(6, 0, false, null);
        declareField(7, 0, false, null);
        declareField(8, 0, false, null);
        declareField(9, 0, false, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        // other must be a LongCounterBatch; any other record type throws ClassCastException here.
        LongCounterBatch longCounterBatch = (LongCounterBatch) other;
        // Each slot follows the same steps. The other record's Long is merged with this one's,
        // other first. The result is stored with 1 as the second argument only if it is non-null,
        // so a null result keeps the current value.
        Long count0 = mergeLong((Long) longCounterBatch.getField(0), (Long) getField(0));
        if (count0 != null) {
            setField(0, 1, count0);
        }
        Long count1 = mergeLong((Long) longCounterBatch.getField(1), (Long) getField(1));
        if (count1 != null) {
            setField(1, 1, count1);
        }
        Long count2 = mergeLong((Long) longCounterBatch.getField(2), (Long) getField(2));
        if (count2 != null) {
            setField(2, 1, count2);
        }
        Long count3 = mergeLong((Long) longCounterBatch.getField(3), (Long) getField(3));
        if (count3 != null) {
            setField(3, 1, count3);
        }
        Long count4 = mergeLong((Long) longCounterBatch.getField(4), (Long) getField(4));
        if (count4 != null) {
            setField(4, 1, count4);
        }
        Long count5 = mergeLong((Long) longCounterBatch.getField(5), (Long) getField(5));
        if (count5 != null) {
            setField(5, 1, count5);
        }
        Long count6 = mergeLong((Long) longCounterBatch.getField(6), (Long) getField(6));
        if (count6 != null) {
            setField(6, 1, count6);
        }
        Long count7 = mergeLong((Long) longCounterBatch.getField(7), (Long) getField(7));
        if (count7 != null) {
            setField(7, 1, count7);
        }
        Long count8 = mergeLong((Long) longCounterBatch.getField(8), (Long) getField(8));
        if (count8 != null) {
            setField(8, 1, count8);
        }
        Long count9 = mergeLong((Long) longCounterBatch.getField(9), (Long) getField(9));
        if (count9 != null) {
            setField(9, 1, count9);
        }
        // Returns this record, so merges can be chained.
        return this;
    }
}
