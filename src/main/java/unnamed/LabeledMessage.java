/*
 * Record holding a category in slot 0 and a name string in slot 1. Each setter passes 0 for null
 * and 1 otherwise as the second setField argument. mergeFrom combines both slots from another
 * LabeledMessage.
 */
package unnamed;

public final class LabeledMessage extends RecordBase {
    private static int descriptorHash = 1135922270;

    public LabeledMessage() {
        super(1);
        declareField(0, 0, true, null);
        declareField(1, 0, true, null);
    }

    @Override
    protected final int getDescriptorHash() {
        return descriptorHash;
    }

    public final void setCategory(CategoryType category) {
        setField(0, category == null ? 0 : 1, category);
    }

    public final void setName(String str) {
        setField(1, str == null ? 0 : 1, str);
    }

    @Override
    public final RecordBase
    mergeFrom(RecordBase
    other) {
        LabeledMessage labeledMessage = (LabeledMessage) other;
        // The other record's value is offered first, and a null merge result leaves the slot as it
        // was.
        CategoryType category = mergeValue(labeledMessage.getField(0), getField(0));
        if (category != null) {
            setField(0, category == null ? 0 : 1, category);
        }
        String name = mergeValue(labeledMessage.getField(1), getField(1));
        if (name != null) {
            setField(1, name != null ? 1 : 0, name);
        }
        return this;
    }
}
