/*
 * Passes -1 to the base; mergeFrom returns this, typed as SessionBlock.
 */
package unnamed;

/**
 * The session part of a statistics record.
 */
public final class SessionBlock extends RecordBase {
    public SessionBlock() {
        super(-1);
    }

    @Override
    public final SessionBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
