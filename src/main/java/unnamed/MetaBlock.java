/*
 * A RecordBase built with -1. Its mergeFrom returns MetaBlock so calls can chain.
 */
package unnamed;

/**
 * The meta part of a statistics record.
 */
public final class MetaBlock extends RecordBase {
    public MetaBlock() {
        super(-1);
    }

    @Override
    public final MetaBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
