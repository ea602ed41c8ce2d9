/*
 * A record block whose mergeFrom returns itself with its own type, for chaining.
 */
package unnamed;

/**
 * The cursor part of a statistics record.
 */
public final class CursorBlock extends RecordBase {
    public CursorBlock() {
        super(-1);
    }

    @Override
    public final CursorBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
