/*
 * A RecordBase whose constructor declares no fields of its own.
 */
package unnamed;

/**
 * One named view entry of a statistics record.
 */
public final class ViewBlock extends RecordBase {
    public ViewBlock() {
        super(-1);
    }

    /**
     * Overridden only to narrow the return type, so merges can be chained on a ViewBlock.
     */
    @Override
    public final ViewBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
