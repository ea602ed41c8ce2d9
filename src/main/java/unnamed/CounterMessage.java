/*
 * Record with four slots that alternate long and int, each declared with a zero default and
 * cleared by resetFields. setValue writes a long into a slot and setFlag calls updateField on one;
 * both pass -1 for some slots and 1 for others. mergeFrom combines each slot from another
 * CounterMessage.
 */
package unnamed;

public final class CounterMessage extends RecordBase {
    private static int descriptorHash = -1351420989;

    public CounterMessage() {
        super(1);
        // Slots 0 and 2 default to Long zero and slots 1 and 3 to Integer zero, matching the casts
        // in mergeFrom.
        declareField(0, -1, true, Long.valueOf(0L));
        declareField(1, -1, true, Integer.valueOf(0));
        declareField(2, -1, true, Long.valueOf(0L));
        declareField(3, -1, true, Integer.valueOf(0));
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    @Override
    protected final void resetFields() {
        resetField(0);
        resetField(1);
        resetField(2);
        resetField(3);
    }

    public final void setFlag(int i) {
        // Slots 1 and 3 pass -1 to updateField, and every other index, including 0 and 2, passes
        // 1, so setFlag(3) calls updateField(3, -1).
        switch (i) {
            case 1:
            case 3:
                updateField(i, -1);
                return;
            default:
                updateField(i, 1);
                return;
        }
    }

    public final void setValue(int i, long j) {
        // The split is the reverse of setFlag: 0 and 2 pass -1, all other indices pass 1.
        switch (i) {
            case 0:
            case 2:
                setField(i, -1, j);
                return;
            default:
                setField(i, 1, j);
                return;
        }
    }

    public final long getValue(int i) {
        return getLongField(i);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        CounterMessage counterMessage = (CounterMessage) other;
        // Each slot is merged on its own, with the other record's value given first; a null result
        // keeps this record's value.
        Long l = mergeLong((Long) counterMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, -1, l);
        }
        Integer first = mergeValue((Integer) counterMessage.getField(1), (Integer) getField(1));
        if (first != null) {
            setField(1, -1, first);
        }
        Long second = mergeLong((Long) counterMessage.getField(2), (Long) getField(2));
        if (second != null) {
            setField(2, -1, second);
        }
        Integer third = mergeValue((Integer) counterMessage.getField(3), (Integer) getField(3));
        if (third != null) {
            setField(3, -1, third);
        }
        return this;
    }
}
