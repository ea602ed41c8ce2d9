package unnamed;

/**
 * One named column entry of a statistics record.
 */
public final class ColumnBlock extends RecordBase {
    public ColumnBlock() {
        super(-1);
    }

    @Override
    public final ColumnBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
