/*
 * Record with long values in slots 0 and 1, a double ratio in slot 2 and a ModeFlag in slot 3.
 * mergeFrom folds in another TimingMessage slot by slot, keeping the current value where a merge
 * returns null.
 */
package unnamed;

public final class TimingMessage extends RecordBase {
    private static int descriptorHash = 1008475008;

    public TimingMessage() {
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

    public final void setToggle(ModeFlag mode) {
        setField(3, mode == null ? 0 : 1, mode);
    }

    public final void setRatio(double d) {
        // The ratio goes through updateField, while the other setters use setField.
        updateField(2, d);
    }

    public final void setValue(int i, long j) {
        // The index reaches setField unchanged, so setValue(0, 250) stores 250L in slot 0.
        setField(i, 1, j);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        TimingMessage timingMessage = (TimingMessage) other;
        Long l = mergeLong((Long) timingMessage.getField(0), (Long) getField(0));
        if (l != null) {
            setField(0, 1, l);
        }
        Long second = mergeLong((Long) timingMessage.getField(1), (Long) getField(1));
        if (second != null) {
            setField(1, 1, second);
        }
        Double d = mergeValue((Double) timingMessage.getField(2), (Double) getField(2));
        if (d != null) {
            setField(2, 1, d);
        }
        ModeFlag mode = mergeValue(timingMessage.getField(3), getField(3));
        if (mode != null) {
            setField(3, mode == null ? 0 : 1, mode);
        }
        return this;
    }
}
