/*
 * Record with four slots: a long count in 0, a double in 1, a TargetInfo in 2 and an EventKind in
 * 3. Setters write single slots, and mergeFrom folds in another MetricsMessage slot by slot,
 * keeping the current value wherever the merge returns null.
 */
package unnamed;

public final class MetricsMessage extends RecordBase {
    private static int descriptorHash = -724384185;

    public MetricsMessage() {
        super(-1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
        declareField(2, 0, true, null);
        declareField(3, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setRatio(double d) {
        // Unlike the other setters, this one goes through updateField rather than setField.
        updateField(1, d);
    }

    public final void setTarget(TargetInfo target) {
        // Null is accepted and stored with 0 as the second argument; a non-null target uses 1.
        setField(2, target == null ? 0 : 1, target);
    }

    public final void setKind(EventKind kind) {
        setField(3, kind == null ? 0 : 1, kind);
    }

    public final void setCount(long j) {
        setField(0, 1, j);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        MetricsMessage metricsMessage = (MetricsMessage) other;
        Long l = mergeLong((Long) metricsMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        Double d = mergeValue((Double) metricsMessage.getField(1), (Double) getField(1));
        if (d != null) {
            setField(1, 1, d);
        }
        TargetInfo target = mergeValue(metricsMessage.getField(2), getField(2));
        if (target != null) {
            setField(2, target == null ? 0 : 1, target);
        }
        EventKind kind = mergeValue(metricsMessage.getField(3), getField(3));
        if (kind != null) {
            setField(3, kind != null ? 1 : 0, kind);
        }
        return this;
    }
}
