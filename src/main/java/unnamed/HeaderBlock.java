/*
 * Record part that overrides mergeFrom only to return HeaderBlock, saving callers a cast.
 */
package unnamed;

/**
 * The header part of a statistics record.
 */
public final class HeaderBlock extends RecordBase {
    public HeaderBlock() {
        super(-1);
    }

    @Override
    public final HeaderBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
