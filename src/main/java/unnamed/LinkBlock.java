/*
 * A RecordBase built with -1. Its mergeFrom merges through the base and returns itself typed as
 * LinkBlock, so calls can be chained.
 */
package unnamed;

/**
 * The link part of a statistics record.
 */
public final class LinkBlock extends RecordBase {
    public LinkBlock() {
        super(-1);
    }

    @Override
    public final LinkBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
