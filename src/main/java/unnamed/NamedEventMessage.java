/*
 * Record with a string in slot 0, a CategoryType in slot 1 and a string in slot 2. resetFields
 * clears all three, and mergeFrom folds in another NamedEventMessage.
 */
package unnamed;

public final class NamedEventMessage extends RecordBase {
    private static int descriptorHash = -1953982565;

    public NamedEventMessage() {
        super(-1);
        // Both string slots default to the empty string and are written with -1, while the
        // category slot has no default.
        declareField(0, -1, true, "");
        declareField(1, 0, true, null);
        declareField(2, -1, true, "");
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
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        NamedEventMessage namedEventMessage = (NamedEventMessage) other;
        // A null merge result leaves the slot unchanged.
        String label = mergeValue(namedEventMessage.getField(0), getField(0));
        if (label != null) {
            setField(0, -1, label);
        }
        CategoryType category = mergeValue(namedEventMessage.getField(1), getField(1));
        if (category != null) {
            setField(1, category != null ? 1 : 0, category);
        }
        String param = mergeValue(namedEventMessage.getField(2), getField(2));
        if (param != null) {
            setField(2, -1, param);
        }
        return this;
    }
}
