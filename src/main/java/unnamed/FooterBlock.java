/*
 * A record type whose mergeFrom returns itself typed as FooterBlock, so calls chain without a
 * cast.
 */
package unnamed;

/**
 * The footer part of a statistics record.
 */
public final class FooterBlock extends RecordBase {
    public FooterBlock() {
        super(-1);
    }

    @Override
    public final FooterBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
