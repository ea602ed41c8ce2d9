/*
 * Narrows mergeFrom's return type so that merge calls chain as PlanItemBlock; the merging itself
 * is done by RecordBase.
 */
package unnamed;

/**
 * One plan item of a statistics record.
 */
public final class PlanItemBlock extends RecordBase {
    public PlanItemBlock() {
        super(-1);
    }

    @Override
    public final PlanItemBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
