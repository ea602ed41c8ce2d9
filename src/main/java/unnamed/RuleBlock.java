/*
 * Adds nothing to RecordBase; mergeFrom is overridden only to return RuleBlock, so merge calls can
 * be chained.
 */
package unnamed;

/**
 * One named rule of a statistics record.
 */
public final class RuleBlock extends RecordBase {
    public RuleBlock() {
        super(-1);
    }

    @Override
    public final RuleBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
