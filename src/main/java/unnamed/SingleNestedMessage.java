/*
 * Record with a single NestedMessage slot, declared with false as the third argument and no
 * default; setNested writes it and mergeFrom combines it with another SingleNestedMessage.
 */
package unnamed;

public final class SingleNestedMessage extends RecordBase {
    private static int descriptorHash = 732020579;

    public SingleNestedMessage() {
        super(-1);
        declareField(0, 0, false, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setNested(NestedMessage nested) {
        setField(0, nested == null ? 0 : 1, nested);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        SingleNestedMessage singleNestedMessage = (SingleNestedMessage) other;
        // If the merge returns null, slot 0 keeps its current value.
        NestedMessage nested = mergeValue(singleNestedMessage.getField(0), getField(0));
        if (nested != null) {
            setField(0, nested == null ? 0 : 1, nested);
        }
        return this;
    }
}
