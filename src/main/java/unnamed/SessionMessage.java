/*
 * Record with a long count in slot 0, a TargetInfo in slot 1 and a ToggleState in slot 2, each
 * written by its own setter; mergeFrom folds in another SessionMessage slot by slot.
 */
package unnamed;

public final class SessionMessage extends RecordBase {
    private static int descriptorHash = -1895519766;

    public SessionMessage() {
        super(-1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
        declareField(2, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setFlag(ToggleState state) {
        // A null state is stored with 0 as the second argument, and a non-null one with 1.
        setField(2, state == null ? 0 : 1, state);
    }

    public final void setCount(long j) {
        setField(0, 1, j);
    }

    public final void setTarget(TargetInfo target) {
        setField(1, target == null ? 0 : 1, target);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        SessionMessage sessionMessage = (SessionMessage) other;
        // A null merge result keeps this record's current value for that slot.
        Long l = mergeLong((Long) sessionMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        TargetInfo target = mergeValue(sessionMessage.getField(1), getField(1));
        if (target != null) {
            setField(1, target == null ? 0 : 1, target);
        }
        ToggleState state = mergeValue(sessionMessage.getField(2), getField(2));
        if (state != null) {
            setField(2, state != null ? 1 : 0, state);
        }
        return this;
    }
}
