/*
 * Narrows mergeFrom's return type so that merge calls chain as PlanBlock; the merging itself is
 * done by RecordBase.
 */
package unnamed;

/**
 * The plan part of a statistics record.
 */
public final class PlanBlock extends RecordBase {
    public PlanBlock() {
        super(-1);
    }

    @Override
    public final PlanBlock mergeFrom(RecordBase other) {
        super.mergeFrom(other);
        return this;
    }
}
