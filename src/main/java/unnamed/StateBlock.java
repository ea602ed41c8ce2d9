/*
 * A record part whose merge is done entirely by the base class; it returns itself typed as
 * StateBlock so merges can be chained.
 */
package unnamed;

/**
 * The state part of a statistics record.
 */
public final class StateBlock extends RecordBase {
    public StateBlock() {
        super(-1);
    }

    @Override
    public final StateBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
