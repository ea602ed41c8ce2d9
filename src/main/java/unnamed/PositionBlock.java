/*
 * Adds nothing to RecordBase but narrows mergeFrom's return type so merges can chain on a
 * PositionBlock.
 */
package unnamed;

/**
 * The position part of a statistics record.
 */
public final class PositionBlock extends RecordBase {
    public PositionBlock() {
        super(-1);
    }

    @Override
    public final PositionBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
