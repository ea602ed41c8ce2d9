/*
 * Record with a long count in slot 0 and doubles in slots 1 and 2. setCount and setValue write
 * them, and mergeFrom folds in another DoubleMetricsMessage slot by slot.
 */
package unnamed;

public final class DoubleMetricsMessage extends RecordBase {
    private static int descriptorHash = -2024524200;

    public DoubleMetricsMessage() {
        super(-1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
        declareField(2, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setCount(long j) {
        setField(0, 1, j);
    }

    public final void setValue(int i, double d) {
        // The index goes straight to updateField, so the caller picks slot 1 or 2 for the double.
        updateField(i, d);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        DoubleMetricsMessage doubleMetricsMessage = (DoubleMetricsMessage) other;
        // The other record's value goes first into each merge call; where the result is null the
        // slot is not rewritten.
        Long l = mergeLong((Long) doubleMetricsMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        Double d = mergeValue((Double) doubleMetricsMessage.getField(1), (Double) getField(1));
        if (d != null) {
            setField(1, 1, d);
        }
        Double second = mergeValue((Double) doubleMetricsMessage.getField(2), (Double) getField(2));
        if (second != null) {
            setField(2, 1, second);
        }
        return this;
    }
}
