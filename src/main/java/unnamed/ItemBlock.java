/*
 * A statistics record item whose numbered values are set through put; mergeFrom returns this, so
 * calls chain on the ItemBlock type.
 */
package unnamed;

/**
 * One item of a statistics record, such as a session's info: numbered values.
 */
public final class ItemBlock extends RecordBase {
    public ItemBlock() {
        super(-1);
    }

    public final void put(int index, Object value) {
        setField(index, 1, value);
    }

    @Override
    public final ItemBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
